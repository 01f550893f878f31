/*
 * Sets the adapter's public clickable flag back to true. Until this runs, the grid ignores taps
 * that the flag blocks.
 */
package unnamed;

import com.elvelio.preschool.kidscoloring.view.ui.grid.ColoringGridAdapter;

/** Lets the coloring grid take taps again; ColoringItemClickListener posts it a second after one. */
public final class ClickResetTask implements Runnable {
    public final ColoringGridAdapter adapter;

    public ClickResetTask(ColoringGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.clickable = true;
    }
}
