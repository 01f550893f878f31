/*
 * Holds the views of the glow grid screen as final fields, so callers use them directly: the page
 * grid, the three image buttons and the root. The constructor stores each argument as passed and
 * checks nothing, so callers must hand in the matching views.
 */
package com.elvelio.preschool.kidscoloring.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of grid_layout_glow (the glow grid); mainLayout is the root under its id. */
public final class GridLayoutGlowBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final ImageView gallery;
    public final RecyclerView gridView;
    public final LinearLayout mainLayout;
    public final ImageView youtube;

    public GridLayoutGlowBinding(LinearLayout root, ImageView back, ImageView gallery,
                                 RecyclerView gridView, LinearLayout mainLayout, ImageView youtube) {
        this.root = root;
        this.back = back;
        this.gallery = gallery;
        this.gridView = gridView;
        this.mainLayout = mainLayout;
        this.youtube = youtube;
    }
}
