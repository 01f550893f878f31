/*
 * Immutable record of a bitmap width, height and pixel Config, set once in the constructor.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ResultHolder {
    public final int width;
    public final int height;
    public final Bitmap.Config config;

    public ResultHolder(int width, int height, Bitmap.Config config) {
        this.width = width;
        this.height = height;
        this.config = config;
    }
}
