package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Turns a content Uri into a File by reading the provider's "_data" column.
 */
public final class UriFileModelLoader
    implements DataLoader {
    @Override
    public boolean accepts(Object uri) {
        return UriUtils.isSupported((Uri)uri);
    }

    @Override
    public DataLoader.Result createLoad(Object o, int i, int i2, LoadOptions options) {
        Uri uri = (Uri) o;
        // The cache key depends on the uri alone. Width, height and options do not change it.
        return new DataLoader.Result<>(new UriKey(uri), new FilePathFetcher(this.context, uri));
    }


    public static final class ContextFactory
        implements DataLoaderFactory<Uri, File> {
        public final Context context;

        public ContextFactory(Context context1) {
            this.context = context1;
        }

        @Override
        public DataLoader<Uri, File> create(FactoryRegistry registry) {
            return new UriFileModelLoader(this.context);
        }
    }

    public static class FilePathFetcher
        implements Fetcher<File> {
        public static final String[] ALL_PROJECTION = new String[] { "_data" };
        public final Context context;
        public final Uri uri;

        public FilePathFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void load(LoadPriority priority, Fetcher.Callback<? super File> callback) {
            // Runs synchronously on the calling thread. The provider may return a null cursor,
            // which ends in onFailed below.
            Cursor cursor = this.context.getContentResolver().query(this.uri, ALL_PROJECTION, null, null, null);
            String str = null;
            if (cursor != null) {
                try {
                    // Only the first row is read. A provider without a "_data" column makes
                    // getColumnIndexOrThrow throw out of load, but the finally block still closes
                    // the cursor.
                    if (cursor.moveToFirst())
                        str = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                } finally {
                    cursor.close();
                }
            }
            // A missing cursor, no rows and a null or empty path all fail through the callback
            // with FileNotFoundException instead of throwing.
            if (TextUtils.isEmpty(str)) {
                callback.onFailed(new FileNotFoundException(Strings.builder("Failed to find file path for: ").append(this.uri).toString()));
            } else {
                callback.onReady(new File(str));
            }
        }

        @Override
        public SourceKind dataSource() {
            return SourceKind.LOCAL;
        }

        @Override
        public void cleanup() {}

        /**
         * Nothing is left to cancel, because load finishes its work before returning.
         */
        @Override
        public void cancel() {}

        @Override
        public Class<File> dataClass() {
            return File.class;
        }
    }

    public UriFileModelLoader(Context context) {
        this.context = context;
    }

    public final Context context;
}
