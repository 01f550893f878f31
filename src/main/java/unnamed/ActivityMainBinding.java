/*
 * Holds the home screen's views as final fields, filled once through the constructor. Each of the
 * five tiles is a plain image view, so what a tap does comes from the listener set on it, such as
 * ColoringBookClickListener.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of activity_main (the home screen). */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final FrameLayout adView;
    public final AppCompatImageView coloringBook;
    public final AppCompatImageView customPaint;
    public final HeaderBinding header;
    public final AppCompatImageView kidsGame;
    public final AppCompatImageView myWork;
    public final AppCompatImageView pixelArt;

    /**
     * The parameters after root come in alphabetical order: adView, coloringBook, customPaint,
     * header, kidsGame, myWork, pixelArt. Callers must pass the views in that order, because
     * swapping two image views still compiles but wires the wrong tile.
     */
    public ActivityMainBinding(ConstraintLayout root, FrameLayout adView, AppCompatImageView coloringBook,
                               AppCompatImageView customPaint, HeaderBinding header, AppCompatImageView kidsGame,
                               AppCompatImageView myWork, AppCompatImageView pixelArt) {
        this.root = root;
        this.adView = adView;
        this.coloringBook = coloringBook;
        this.customPaint = customPaint;
        this.header = header;
        this.kidsGame = kidsGame;
        this.myWork = myWork;
        this.pixelArt = pixelArt;
    }
}
