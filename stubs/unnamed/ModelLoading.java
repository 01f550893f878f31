// Stands in for Glide's model-loading API (model loaders, fetchers, load options), which UriFileModelLoader implements.
package unnamed;

import android.net.Uri;

/** Turns a model into a fetchable load for a size. */
interface DataLoader<M, D> {
    boolean accepts(M model);

    Result<D> createLoad(M model, int width, int height, LoadOptions options);

    /** The cache key of one load and the fetcher that gets its data. */
    final class Result<T> {
        final Object key;
        final Fetcher<T> fetcher;

        Result(Object key, Fetcher<T> fetcher) {
            this.key = key;
            this.fetcher = fetcher;
        }
    }
}

interface DataLoaderFactory<M, D> {
    DataLoader<M, D> create(FactoryRegistry registry);
}

/** The registry handed to factories; these loaders need nothing from it. */
class FactoryRegistry {
}

/** Options of one load; none are read by these loaders. */
class LoadOptions {
}

/** Fetches the data of one load and reports it through a callback. */
interface Fetcher<T> {
    void load(LoadPriority priority, Callback<? super T> callback);

    SourceKind dataSource();

    void cleanup();

    void cancel();

    Class<T> dataClass();

    interface Callback<T> {
        void onReady(T data);

        void onFailed(Exception e);
    }
}

enum LoadPriority { IMMEDIATE, HIGH, NORMAL, LOW }

/** Where fetched data came from. */
enum SourceKind { LOCAL }

final class UriUtils {
    /** True for a media-store content Uri. */
    static boolean isSupported(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}

/** Cache key of a Uri. */
final class UriKey {
    final Uri uri;

    UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriKey && uri.equals(((UriKey) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
