/*
 * Carries one balloon's position, speed share and picture index, which BalloonView reads and
 * rewrites on every frame. Running the task only plays the pop sound through PrefsHelper.
 */
package unnamed;

import android.content.Context;

import com.elvelio.preschool.kidscoloring.R;

import java.util.concurrent.ExecutorService;

/**
 * One balloon of the kids game: where it is, how fast it rises and which picture it shows. Run,
 * it plays its pop sound; it runs on its own executor, which BalloonRocketActivity gives it when
 * the game starts and shuts on back.
 */
public class BalloonTask implements Runnable {
    public ExecutorService executor;
    public float x;
    public float y;
    /**
     * BalloonView.place sets this between 0.5 and 1; it scales speed for this balloon.
     */
    public float rate;
    public int look;
    private final PrefsHelper sound;

    public BalloonTask(Context context) {
        sound = new PrefsHelper(context);
    }

    @Override
    public void run() {
        sound.play(R.raw.balloon);
    }
}
