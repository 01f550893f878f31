// Stands in for the media player library's pieces: data sources, media clock, assertions and utilities.
package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Reads the bytes of one opened range. */
interface DataSource {
    long open(DataSpec spec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;
}

/** The range to open: uri, position and length (-1 reads to the end). */
final class DataSpec {
    final Uri uri;
    final long position;
    final long length;

    DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}

final class Guards {
    /** Checks an argument. */
    static void check(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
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
    static long msToUs(long ms) {
        // The player library's msToUs passes its unset and end-of-source markers through
        // unchanged. This stub multiplies every value, so those markers come out as different
        // numbers.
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

/** A player whose seeker receives deferred seeks. */
class SeekablePlayer {
    Seeker seeker;

    interface Seeker {
        void seekTo(boolean playWhenReady, long positionUs);
    }
}

interface PlaybackEvent {
}

/** A listener of player events. */
interface PlayerEventListener {
}
