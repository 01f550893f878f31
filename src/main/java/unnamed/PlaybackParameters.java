/*
 * Holds an immutable speed and pitch pair for playback, with DEFAULT set to 1.0 for both. Equality
 * and hashing use the exact float values.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0F, 1.0F);

    public final float speed;
    public final float pitch;
    public final int speedMillis;

    public PlaybackParameters(float speed, float pitch) {
        // Both values must be above zero.
        Guards.check((speed > 0.0F));
        Guards.check((pitch > 0.0F));
        this.speed = speed;
        this.pitch = pitch;
        // Speed is also kept scaled to thousandths and rounded, so 1.25 becomes 1250.
        this.speedMillis = Math.round(speed * 1000.0F);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        PlaybackParameters that = (PlaybackParameters)o;
        return (this.speed == that.speed && this.pitch == that.pitch);
    }

    @Override
    public final int hashCode() {
        int hash = 17;
        hash = 31 * hash + Float.floatToRawIntBits(this.speed);
        hash = 31 * hash + Float.floatToRawIntBits(this.pitch);
        return hash;
    }

    @Override
    public final String toString() {
        // Locale.US keeps the decimal point as a dot whatever the default locale is. Values print
        // with two decimals.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", new Object[] { Float.valueOf(speed), Float.valueOf(pitch) });
    }
}
