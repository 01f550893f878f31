/*
 * A plain holder for a rocket's position, rise rate and launched flag, which RocketView writes
 * each frame, and also a Runnable whose run plays the rocket sound through its own PrefsHelper.
 * Each rocket has its own helper, so a new launch of the same rocket cuts off its earlier sound
 * but not the sounds of other rockets.
 */
package unnamed;

import android.content.Context;

import com.elvelio.preschool.kidscoloring.R;

import java.util.concurrent.ExecutorService;

/**
 * One rocket of the kids game: where it is, how fast it rises and whether it was launched. Run,
 * it plays its launch sound; it runs on its own executor, which BalloonRocketActivity gives it when
 * the game starts and shuts on back.
 */
public class RocketTask implements Runnable {
    public ExecutorService executor;
    public float x;
    public float y;
    public float rate;
    public boolean launched;
    private final PrefsHelper sound;

    public RocketTask(Context context) {
        sound = new PrefsHelper(context);
    }

    @Override
    public void run() {
        sound.play(R.raw.rocket);
    }
}
