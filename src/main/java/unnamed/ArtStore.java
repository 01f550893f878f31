/*
 * Saves a finished picture twice and hands it to the share screen through the static sharedImage
 * field, which is set just before that screen starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.elvelio.preschool.kidscoloring.view.ui.share.ShareUrArt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The picture saved last, which the share screen shows and shares. */
public final class ArtStore {
    public static File sharedImage;

    /**
     * Writes the picture as PNG into the screen's own folder (listed by its grid) and into
     * "gallery" (My work), then closes the screen and opens the share screen on it.
     */
    public static void saveAndShare(Activity activity, Bitmap picture, String folder, String prefix) {
        // The millisecond timestamp keeps names distinct and ordered by time; for example, prefix
        // "art" at time 1000 gives "art1000.png".
        String name = prefix + System.currentTimeMillis() + ".png";
        File saved = new File(activity.getDir(folder, Activity.MODE_PRIVATE), name);
        try {
            // Both copies get the same name. If either write throws, the method returns early: the
            // screen stays open and sharedImage keeps its old value, though the first copy may
            // already be on disk.
            for (File file : new File[]{saved, new File(activity.getDir("gallery", Activity.MODE_PRIVATE), name)}) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        sharedImage = saved;
        activity.finish();
        activity.startActivity(new Intent(activity, ShareUrArt.class));
    }
}
