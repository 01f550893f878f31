/*
 * All game state is kept in public fields that the activity sets and reads; nothing moves unless
 * running is true and the view has a height. Each animator frame calls step, which handles a
 * pending tap, moves every rocket up and asks for a redraw. onDraw then paints the rocket bitmap
 * into each rocket's box. onTouchEvent only records input, which is used on the next frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.R;

import java.util.Random;
import java.util.concurrent.ExecutorService;

/**
 * The rocket game: rockets rise over the screen, each at its own share of speed, and one that
 * leaves the top comes back from below. A tap (touched, touchX, touchY, taken on the next frame)
 * launches the rocket under it: its sound plays (primaryWorker; secondaryWorker keeps the launch
 * before) and it flies off the top four times as fast. BalloonRocketActivity starts and stops the
 * game: running, speed, the executors and the animator, whose frames call step().
 */
public class RocketView extends View {
    public ValueAnimator animator;
    public boolean running;
    public boolean touched;
    /**
     * Stays -1 until the first touch; it is read only while touched is true.
     */
    public float touchX = -1.0f;
    public float touchY = -1.0f;
    public RocketWorker primaryWorker;
    public RocketWorker secondaryWorker;
    /**
     * Five rockets, built with the view; each launch submits its rocket to that rocket's own
     * executor field.
     */
    public RocketTask[] rocketTasks = new RocketTask[5];
    public ExecutorService executor;
    /**
     * Pixels per frame: a launched rocket rises speed * 4, the others speed * rate.
     */
    public int speed;
    private final Bitmap picture;
    private final Random random = new Random();
    private final RectF box = new RectF();

    public RocketView(Context context) {
        super(context);
        picture = BitmapFactory.decodeResource(getResources(), R.drawable.kidsgame_rocket);
        for (int i = 0; i < rocketTasks.length; i++) {
            rocketTasks[i] = new RocketTask(context);
        }
    }

    /** A rocket's width; its height is twice that. */
    public float rocketWidth() {
        // For example, a 720 px wide view gives rockets 120 px wide and 240 px tall.
        return getWidth() / 6f;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The game starts with the rockets spread over the screen.
        for (int i = 0; i < rocketTasks.length; i++) {
            // i * 2 % 5 gives the order 0, 2, 4, 1, 3, so on a 1000 px high view the rockets start
            // at y 0, 400, 800, 200 and 600, spread in fifths instead of stacked.
            place(rocketTasks[i], height * (i * 2 % rocketTasks.length) / (float) rocketTasks.length);
        }
    }

    private void place(RocketTask rocket, float y) {
        // x stays within the view width, so a rocket never overhangs the right edge.
        rocket.x = random.nextFloat() * (getWidth() - rocketWidth());
        rocket.y = y;
        // rate falls in [0.5, 1), so rockets that have not been launched rise at half to just
        // under full speed.
        rocket.rate = 0.5f + random.nextFloat() / 2;
        // Resetting launched lets a rocket that came back from the top be tapped again.
        rocket.launched = false;
    }

    /** One frame: launches the tapped rocket (the front one, drawn last) and moves all up. */
    public void step() {
        // A height of 0 means there has been no layout yet, so onSizeChanged has not placed the
        // rockets.
        if (!running || getHeight() == 0) {
            return;
        }
        float width = rocketWidth();
        boolean hit = false;
        // The loop goes back to front: the last rocket is drawn on top, so it takes a tap over the
        // rockets under it, and hit lets only one rocket launch per tap.
        for (int i = rocketTasks.length - 1; i >= 0; i--) {
            RocketTask rocket = rocketTasks[i];
            if (touched && !hit && !rocket.launched && touchX >= rocket.x && touchX <= rocket.x + width
                    && touchY >= rocket.y && touchY <= rocket.y + width * 2) {
                hit = true;
                rocket.launched = true;
                // The previous launch moves to secondaryWorker and the one before that is dropped;
                // the new worker submits the sound at once.
                secondaryWorker = primaryWorker;
                primaryWorker = new RocketWorker(rocket);
            }
            // For example, with speed 10 a launched rocket moves 40 px and one with rate 0.75
            // moves 7.5 px.
            rocket.y -= rocket.launched ? speed * 4 : speed * rocket.rate;
            // Once its bottom edge is above the top of the view, the rocket is put back at the
            // bottom edge with a new x and rate and launched false.
            if (rocket.y + width * 2 < 0) {
                place(rocket, getHeight());
            }
        }
        // touched is cleared on every running frame, so a tap that missed every rocket is
        // forgotten instead of kept for later.
        touched = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event of a gesture counts, and a second down before the next frame
        // overwrites the first.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            touched = true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = rocketWidth();
        for (RocketTask rocket : rocketTasks) {
            // box is reused on every draw so onDraw allocates nothing, and the bitmap is stretched
            // to a width of width and a height of 2 * width.
            box.set(rocket.x, rocket.y, rocket.x + width, rocket.y + width * 2);
            canvas.drawBitmap(picture, null, box, null);
        }
    }
}
