/*
 * Runs the click feedback by calling ClickAnimationTask.run directly rather than posting it, then
 * starts ColoringBookActivity on top of the home screen, which stays in the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.colorbook.ColoringBookActivity;
import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;

/** The home screen's coloring-book tile: click feedback, then ColoringBookActivity. */
public final class ColoringBookClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ColoringBookClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ClickAnimationTask(activity, view).run();
        activity.startActivity(new Intent(activity, ColoringBookActivity.class));
    }
}
