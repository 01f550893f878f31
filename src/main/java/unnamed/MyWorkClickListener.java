/*
 * The my-work home tile: the click animation task runs inline on the click, then GalleryActivity
 * is started from the MainActivity given to the constructor. The intent carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.gallery.GalleryActivity;
import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;

/** The home screen's my-work tile: click feedback, then GalleryActivity (the saved pictures). */
public final class MyWorkClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public MyWorkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ClickAnimationTask(activity, view).run();
        activity.startActivity(new Intent(activity, GalleryActivity.class));
    }
}
