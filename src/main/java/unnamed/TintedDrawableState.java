/*
 * Shared constant state for TintedDrawable: it holds the wrapped drawable's state, an optional
 * tint list and a tint mode, and makes new TintedDrawable instances from itself. The copy
 * constructor takes all four fields from another state, or keeps the defaults of no tint and
 * DEFAULT_TINT_MODE when given null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState constantState;
    public ColorStateList colorTint = null;
    public PorterDuff.Mode tintMode = TintHelper.DEFAULT_TINT_MODE;

    public TintedDrawableState(TintedDrawableState tintedDrawableState) {
        if (tintedDrawableState != null) {
            this.changingConfigs = tintedDrawableState.changingConfigs;
            this.constantState = tintedDrawableState.constantState;
            this.colorTint = tintedDrawableState.colorTint;
            this.tintMode = tintedDrawableState.tintMode;
        }
    }

    @Override
    public int getChangingConfigurations() {
        int configs = this.changingConfigs;
        Drawable.ConstantState state = this.constantState;
        // Combines this state's own mask with the wrapped state's, e.g. 0x1 | 0x4 gives 0x5; with
        // no wrapped state only the state's own bits count.
        return configs | (state != null ? state.getChangingConfigurations() : 0);
    }

    @Override
    public Drawable newDrawable() {
        // Passes null resources.
        return new TintedDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        return new TintedDrawable(this, resources);
    }
}
