/*
 * When run, redraws a GraphDrawActivity's current image at its current position, reading both
 * fields at run time rather than when the task was built.
 */
package unnamed;

import com.elvelio.preschool.kidscoloring.view.ui.graph.GraphDrawActivity;

public final class DelayedRedrawTask implements Runnable {
    public final GraphDrawActivity activity;

    public DelayedRedrawTask(GraphDrawActivity graphDrawActivity) {
        this.activity = graphDrawActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        GraphDrawActivity graphDrawActivity = this.activity;
        graphDrawActivity.redraw(graphDrawActivity.currentImage, graphDrawActivity.currentPosition, 2, true);
    }
}
