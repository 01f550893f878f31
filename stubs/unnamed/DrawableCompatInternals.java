// Stands in for androidx.core's tinted drawable wrapper, which TintedDrawableState keeps the state of.
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

final class TintHelper {
    static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}

/** Draws a new copy of the state's wrapped drawable, tinted with the state's tint list and mode. */
class TintedDrawable extends Drawable {
    /**
     * Intrinsic width and height are not forwarded, so they stay Drawable's -1 rather than the
     * wrapped drawable's size as in androidx's wrapper.
     */
    final TintedDrawableState state;
    final Drawable wrapped;

    TintedDrawable(TintedDrawableState state, Resources resources) {
        this.state = state;
        Drawable.ConstantState inner = state.constantState;
        wrapped = inner == null ? null : (resources == null ? inner.newDrawable() : inner.newDrawable(resources)).mutate();
        if (wrapped != null && state.colorTint != null) {
            wrapped.setTintList(state.colorTint);
            wrapped.setTintMode(state.tintMode);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrapped != null) wrapped.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrapped != null) wrapped.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (wrapped != null) wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
