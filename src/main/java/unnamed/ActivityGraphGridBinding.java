/*
 * Gives the graph grid screen final references to its root, its RecyclerView grid and its header
 * binding, set once by the constructor and never changed.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of activity_graph_grid (the graph grid). */
public final class ActivityGraphGridBinding {
    public final LinearLayout root;
    public final RecyclerView gridView;
    public final HeaderBinding header;

    public ActivityGraphGridBinding(LinearLayout root, RecyclerView gridView, HeaderBinding header) {
        this.root = root;
        this.gridView = gridView;
        this.header = header;
    }
}
