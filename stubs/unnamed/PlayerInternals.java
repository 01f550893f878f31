// Stands in for the media player library's pieces: data sources, media clock, assertions and utilities.
package unnamed;

import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.util.Locale;

/** Reads the bytes of one opened range. */
interface DataSource {
    long open(DataSpec spec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;
}

/** The range to open: uri a, position c and length d (-1 reads to the end). */
final class DataSpec {
    final Uri a;
    final long c;
    final long d;

    DataSpec(Uri uri, long position, long length) {
        this.a = uri;
        this.c = position;
        this.d = length;
    }
}

final class te {
    /** Checks an argument. */
    static void f(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}

final class Guards {
    static void check(boolean expression) {
        te.f(expression);
    }
}

final class Util {
    static final int apiLevel = Build.VERSION.SDK_INT;

    static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}

/** A source of the playback position. */
interface Clock {
    long getPositionUs();

    PlaybackParameters getPlaybackParameters();

    PlaybackParameters setPlaybackParameters(PlaybackParameters parameters);
}

final class TimeUtil {
    /** Milliseconds to microseconds. */
    static long b(long ms) {
        return ms * 1000;
    }
}

/** A pending result and the listener told of its outcome. */
class PendingResult {
    ResultListener listener;
}

interface ResultListener {
    void onError(Exception e);
}

/** A player whose k receives deferred seeks. */
class fj2 {
    Seeker k;

    interface Seeker {
        void P0(boolean playWhenReady, long positionUs);
    }
}

interface PlaybackEvent {
}

interface js4 {
}
