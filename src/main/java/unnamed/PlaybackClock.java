/*
 * Tracks a playback position in microseconds: a base position plus the real time elapsed since a
 * start anchor, scaled by playback speed. resetPosition moves the base and, while started,
 * restarts the anchor. setPlaybackParameters folds the time already run into the base before
 * switching speed.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackClock implements Clock {
    public long baseUs;
    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    public boolean started;
    public long startRealtimeMs;

    public final void resetPosition(long positionUs) {
        this.baseUs = positionUs;
        // Restarting the anchor stops time that elapsed before the reset from being added on top
        // of the new base.
        if (started) {
            this.startRealtimeMs = SystemClock.elapsedRealtime();
        }
    }

    public final void syncFrom(Clock other) {
        resetPosition(other.getPositionUs());
        this.playbackParameters = other.getPlaybackParameters();
    }

    @Override
    public final long getPositionUs() {
        long positionUs = this.baseUs;
        if (this.started) {
            long elapsedSinceStartMs = SystemClock.elapsedRealtime() - this.startRealtimeMs;
            // At speed 1.0 the elapsed ms go through TimeUtil.msToUs; otherwise they are multiplied by
            // playbackParameters.speedMillis.
            if (this.playbackParameters.speed == 1.0f) {
                positionUs += TimeUtil.msToUs(elapsedSinceStartMs);
            } else {
                positionUs += elapsedSinceStartMs * this.playbackParameters.speedMillis;
            }
        }
        return positionUs;
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        throw null;
    }

    @Override
    public final PlaybackParameters setPlaybackParameters(PlaybackParameters playbackParameters2) {
        if (this.started) {
            // Without this step, the whole interval since the anchor would be counted again at the
            // new speed.
            resetPosition(getPositionUs());
        }
        this.playbackParameters = playbackParameters2;
        return playbackParameters2;
    }
}
