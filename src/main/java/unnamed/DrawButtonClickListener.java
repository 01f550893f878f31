/*
 * On a button tap, switches the graph drawing screen from erasing back to drawing, then schedules
 * a redraw 100 ms later on the main thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.graph.DrawingPicture_Graph;
import com.elvelio.preschool.kidscoloring.view.ui.graph.GraphDrawActivity;

public final class DrawButtonClickListener implements View.OnClickListener {
    public final GraphDrawActivity activity;

    public DrawButtonClickListener(GraphDrawActivity graphDrawActivity) {
        this.activity = graphDrawActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DrawingPicture_Graph drawingPicture_Graph = this.activity.drawingPicture;
        // Throws if the activity's drawing view has not been set yet.
        Intrinsics.checkNotNull(drawingPicture_Graph);
        drawingPicture_Graph.setDraw(true);
        // eraserMode and strokeCount are static, so the change applies to every reader of them,
        // not only to this activity.
        GraphDrawActivity.eraserMode = false;
        ColoringAssets.strokeCount = 2;
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRedrawTask(this.activity), 100L);
    }
}
