package unnamed;

/**
 * Supplies a FutureValue on each call to getFuture.
 */
public interface FutureProvider {
    FutureValue getFuture();
}
