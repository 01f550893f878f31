/*
 * Glide model loader that turns a media-store content URI into a local File. handles accepts only
 * media-store URIs. buildLoadData keys the load on the URI and creates a fetcher, which reads the
 * _data column of the first row and reports either a File or a FileNotFoundException.
 * ContextFactory builds the loader with its stored context.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriFileModelLoader
    implements ModelLoader {
    @Override
    public boolean handles(Object uri) {
        // The model is cast to Uri, so a model of any other type fails with a ClassCastException.
        return MediaStoreUtil.isMediaStoreUri((Uri)uri);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // The URI alone is the cache key, so width, height and options change neither what is
        // cached nor what is fetched.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), new FilePathFetcher(this.context, uri));
    }


    public static final class ContextFactory
        implements ModelLoaderFactory<Uri, File> {
        public final Context context;

        public ContextFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader bound to the factory's context.
            return new UriFileModelLoader(this.context);
        }

        @Override
        public void teardown() {}
    }

    public static class FilePathFetcher
        implements DataFetcher<File> {
        /**
         * The projection asks only for the _data column, whose string is used as the file path.
         */
        public static final String[] ALL_PROJECTION = new String[] { "_data" };
        public final Context context;
        public final Uri uri;

        public FilePathFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
            // Runs synchronously on the calling thread. The provider may return a null cursor,
            // which ends in onLoadFailed below.
            Cursor cursor = this.context.getContentResolver().query(this.uri, ALL_PROJECTION, null, null, null);
            String path = null;
            if (cursor != null) {
                try {
                    // Only the first row is read. A provider without a "_data" column makes
                    // getColumnIndexOrThrow throw out of loadData, but the finally block still closes
                    // the cursor.
                    if (cursor.moveToFirst())
                        path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                } finally {
                    cursor.close();
                }
            }
            // An empty or missing path, including a cursor with no rows or a null column value, is
            // reported as a load failure rather than as a File.
            if (TextUtils.isEmpty(path)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
            } else {
                callback.onDataReady(new File(path));
            }
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device.
            return DataSource.LOCAL;
        }

        @Override
        public void cleanup() {}

        /**
         * Nothing is left to cancel, because loadData finishes its work before returning.
         */
        @Override
        public void cancel() {}

        @Override
        public Class<File> getDataClass() {
            return File.class;
        }
    }

    public UriFileModelLoader(Context context) {
        this.context = context;
    }

    public final Context context;
}
