package unnamed;

/**
 * Immutable holder of a width, a height and a bitmap config. None of the values are checked.
 */
public final class ResultHolder {
    public final int width;
    public final int height;
    public final BitmapConfig config;

    public ResultHolder(int width, int height, BitmapConfig bitmapConfig) {
        this.width = width;
        this.height = height;
        this.config = bitmapConfig;
    }
}
