package unnamed;

/**
 * Supplies a cw3 on each call to getFuture.
 */
public interface FutureProvider {
    cw3 getFuture();
}
