/*
 * Serves reads from a fixed, non-empty byte array. open takes the URI, a start offset and a byte
 * count from the DataSpec and checks that range against the array. read then copies from the
 * current offset and advances both counters until the count reaches zero, and close clears only
 * the URI. A read before any open returns -1 because bytesRemaining starts at zero.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Objects;

public final class ByteArrayDataSource implements DataSource {
    public int bytesRemaining;
    public final byte[] data;
    public int readPosition;
    public Uri uri;

    public ByteArrayDataSource(byte[] data2) {
        Objects.requireNonNull(data2);
        Guards.check(data2.length > 0);
        this.data = data2;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        if (readLength == 0) {
            return 0;
        }
        // -1 marks the end of the opened range, but a zero-length request has already returned 0
        // above, even at the end.
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int bytesRead = Math.min(readLength, this.bytesRemaining);
        System.arraycopy(this.data, this.readPosition, buffer, offset, bytesRead);
        this.readPosition += bytesRead;
        this.bytesRemaining -= bytesRead;
        return bytesRead;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        this.uri = dataSpec.uri;
        this.readPosition = (int) dataSpec.position;
        // A length of -1 means up to the end of the array: with 10 bytes and position 4 this gives
        // 6. Any other length is narrowed to int as given.
        this.bytesRemaining = dataSpec.length == -1 ? this.data.length - this.readPosition : (int) dataSpec.length;
        int i = this.bytesRemaining;
        // Rejects empty or overrunning ranges on a 10-byte array, e.g. position 10 with length -1
        // (0 remaining) or position 4 with length 7 (4 + 7 = 11 > 10).
        if (i <= 0 || this.readPosition + i > this.data.length) {
            int i2 = this.readPosition;
            String valueOf = String.valueOf(dataSpec.length);
            int length = this.data.length;
            StringBuilder sb = new StringBuilder(valueOf.length() + 77);
            sb.append("Unsatisfiable range: [");
            sb.append(i2);
            sb.append(", ");
            sb.append(valueOf);
            sb.append("], length: ");
            sb.append(length);
            throw new IOException(sb.toString());
        }
        return this.bytesRemaining;
    }

    @Override
    public final void close() {
        this.uri = null;
    }
}
