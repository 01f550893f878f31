// Stands in for OkHttp's HTTP/2 internals: named runnables, the connection, its settings and streams.
package unnamed;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs execute() with the thread renamed to the formatted name. */
abstract class NamedRunnable implements Runnable {
    final String name;

    NamedRunnable(String format, Object... args) {
        this.name = String.format(format, args);
    }

    protected abstract void execute();

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            execute();
        } finally {
            thread.setName(oldName);
        }
    }
}

/** An HTTP/2 connection: the settings the peer sent, the open streams, and the frame writer. */
class Connection {
    static final ExecutorService executor = Executors.newCachedThreadPool();

    final String connectionName;
    final FrameWriter writer;
    final SettingsListener listener;
    final Settings remoteSettings = new Settings();
    final Map<Integer, Stream> streams = new LinkedHashMap<>();
    IOException failure;

    Connection(String connectionName, FrameWriter writer, SettingsListener listener) {
        this.connectionName = connectionName;
        this.writer = writer;
        this.listener = listener;
    }

    /** Marks the connection failed and drops its streams. */
    synchronized void failConnection(int connectionCode, int streamCode, IOException cause) {
        // Only records the cause and drops the streams, ignoring both codes; OkHttp also sends a
        // GOAWAY frame, closes each stream with streamCode and closes the writer and socket.
        failure = cause;
        streams.clear();
    }

    interface FrameWriter {
        void applySettings(Settings settings) throws IOException;
    }

    interface SettingsListener {
        void onSettings(Connection connection);
    }

    /** Reads the frames of the outer connection. */
    class Reader {
        final Connection outer = Connection.this;
    }
}

/** HTTP/2 settings: values by id, with a bit set in enabledMask for each id that was sent. */
class Settings {
    static final int INITIAL_WINDOW_SIZE = 7;

    int enabledMask;
    final int[] values = new int[10];

    void setValue(int id, int value) {
        // No range check: an id outside 0..9 throws here, where OkHttp's Settings ignores it.
        enabledMask |= 1 << id;
        values[id] = value;
    }

    /** The initial window size, or -1 when it was not sent. */
    int getWindowSize() {
        return (enabledMask & (1 << INITIAL_WINDOW_SIZE)) != 0 ? values[INITIAL_WINDOW_SIZE] : -1;
    }
}

class Stream {
    long writeWindowSize;
}

/** Tells the connection's listener that new settings were applied. */
class SettingsNotification extends NamedRunnable {
    final Connection.Reader reader;

    SettingsNotification(Connection.Reader reader, String format, Object... args) {
        super(format, args);
        this.reader = reader;
    }

    @Override
    protected void execute() {
        reader.outer.listener.onSettings(reader.outer);
    }
}

interface IssuerLookup {
    X509Certificate findIssuer(X509Certificate certificate);
}
