/*
 * Runs the click feedback by calling ClickAnimationTask.run directly rather than posting it, then
 * starts CustomPaintActivity on top of the home screen, which stays in the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.paint.CustomPaintActivity;
import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;

/** The home screen's custom-paint tile: click feedback, then CustomPaintActivity. */
public final class CustomPaintClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public CustomPaintClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ClickAnimationTask(activity, view).run();
        activity.startActivity(new Intent(activity, CustomPaintActivity.class));
    }
}
