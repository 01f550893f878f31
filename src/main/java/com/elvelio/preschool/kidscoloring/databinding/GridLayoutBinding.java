/*
 * Gathers the views of the coloring-page grid screen into one object, so callers reach them as
 * fields and not by id lookups. The constructor only stores what it is given and does not find or
 * check any view.
 */
package com.elvelio.preschool.kidscoloring.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.HeaderBinding;

/** The views of grid_layout (the coloring page grid); mainLayout is the root under its id. */
public final class GridLayoutBinding {
    public final LinearLayout root;
    public final RecyclerView gridView;
    /**
     * Wraps the included header's views in their own binding.
     */
    public final HeaderBinding header;
    public final LinearLayout mainLayout;

    public GridLayoutBinding(LinearLayout root, RecyclerView gridView, HeaderBinding header,
                             LinearLayout mainLayout) {
        this.root = root;
        this.gridView = gridView;
        this.header = header;
        this.mainLayout = mainLayout;
    }
}
