/*
 * Stores two AppCompatImageView references as final fields. The constructor makes no checks, so
 * the same view can be passed for both.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;

/** The views of activity_splash: the root is itself the splash image (id imageView). */
public final class SplashBinding {
    public final AppCompatImageView root;
    public final AppCompatImageView imageView;

    public SplashBinding(AppCompatImageView root, AppCompatImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }
}
