/*
 * Merges a peer's settings into the connection's remote settings and passes any window size change
 * on to the open streams. Holding the writer lock and then the connection lock, it can clear the
 * old settings, copies each enabled entry, and takes a snapshot of the streams if the window size
 * changed. It then hands the settings to the writer. Streams are updated after both locks are
 * released, each under its own monitor, and a settings notification task is queued last on the
 * shared executor.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class ApplySettingsTask extends NamedRunnable {
	public final Connection.Reader reader;
	public final boolean clearSettings;
	public final Settings peerSettings;

	@Override
	public void execute() {
		Stream[] streamsToUpdate;
		Connection.Reader reader = this.reader;
		boolean clear = this.clearSettings;
		Settings settings = this.peerSettings;
		long delta;
		// Locks are taken writer first, then connection, and the writer lock stays held through
		// applySettings so the merge and its write happen as one step.
		synchronized (reader.outer.writer) {
			synchronized (reader.outer) {
				int windowSize = reader.outer.remoteSettings.getWindowSize();
				if (clear) {
					Settings clearedSettings = reader.outer.remoteSettings;
					clearedSettings.enabledMask = 0;
					Arrays.fill(clearedSettings.values, 0);
				}
				Settings remoteSettings = reader.outer.remoteSettings;
				Objects.requireNonNull(remoteSettings);
				int i = 0;
				// Only entries whose bit is set in the incoming mask are copied; e.g. mask 0b10010
				// copies indexes 1 and 4 and leaves the rest as they were, or zero after a clear.
				while (i < 10) {
					boolean isSet = true;
					if (!((1 << i) == (settings.enabledMask & (1 << i)))) {
						isSet = false;
					}
					if (isSet) {
						remoteSettings.setValue(i, settings.values[i]);
					}
					i++;
				}
				int newWindowSize = reader.outer.remoteSettings.getWindowSize();
				streamsToUpdate = null;
				// A result of -1 or an unchanged size gives delta 0 and no stream is touched; e.g.
				// old 65535 and new 131070 give delta 65535.
				if (!(newWindowSize == -1 || newWindowSize == windowSize)) {
					delta = (long) (newWindowSize - windowSize);
					if (!reader.outer.streams.isEmpty()) {
						Connection connection = reader.outer;
						// The copy is taken inside the lock so the streams can be changed after
						// the locks are released.
						streamsToUpdate = connection.streams.values().toArray(new Stream[connection.streams.size()]);
					}
				} else {
					delta = 0L;
				}
			}
			try {
				reader.outer.writer.applySettings(reader.outer.remoteSettings);
			} catch (IOException e) {
				// A failed write goes to failConnection; the stream updates and the notification
				// below still run.
				reader.outer.failConnection(2, 2, e);
			}
		}
		if (streamsToUpdate != null) {
			for (Stream stream : streamsToUpdate) {
				synchronized (stream) {
					// delta is negative when the window shrinks; waiting threads are woken only
					// when it grows.
					stream.writeWindowSize += delta;
					if (delta > 0L) {
						stream.notifyAll();
					}
				}
			}
		}
		ExecutorService service = Connection.executor;
		service.execute(new SettingsNotification(reader, "OkHttp %s settings", reader.outer.connectionName));
	}

	public ApplySettingsTask(Connection.Reader reader, String name, Object[] args, boolean clear, Settings settings) {
		super(name, args);
		this.reader = reader;
		this.clearSettings = clear;
		this.peerSettings = settings;
	}
}
