/*
 * Keeps five balloons in a fixed array and is driven from outside. The animator's frames call
 * step(), which moves and pops balloons and then invalidates, and onDraw paints each balloon in
 * its box. Touches are only recorded, so a pop happens on the next frame. Each pop hands the
 * balloon to a new BalloonWorker, which submits the pop sound to that balloon's executor.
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
 * The balloon game: balloons of three colours rise over the screen, each at its own share of
 * speed, and one that leaves the top comes back from below. A tap (touched, touchX, touchY, taken
 * on the next frame) pops the balloon under it: it leaves the screen and its sound plays
 * (primaryWorker; secondaryWorker keeps the pop before). BalloonRocketActivity starts and stops
 * the game: running, speed, the executors and the animator, whose frames call step().
 */
public class BalloonView extends View {
    /** Told when the game is stopped. */
    public interface FinishListener {
        void onFinish();
    }

    /**
     * look indexes both this table and pictures, so the two arrays always have the same length.
     */
    private static final int[] PICTURES = {R.drawable.kidsgame_balloon1, R.drawable.kidsgame_balloon2, R.drawable.kidsgame_balloon3};
    public ValueAnimator animator;
    public boolean running;
    public boolean touched;
    /**
     * -1 means no touch yet; the touched flag, not these values, decides whether a frame checks
     * for a pop.
     */
    public float touchX = -1.0f;
    public float touchY = -1.0f;
    public BalloonWorker primaryWorker;
    public BalloonWorker secondaryWorker;
    public BalloonTask[] balloonTasks = new BalloonTask[5];
    public ExecutorService executor;
    public FinishListener finishListener;
    public int speed;
    private final Bitmap[] pictures = new Bitmap[PICTURES.length];
    private final Random random = new Random();
    private final RectF box = new RectF();

    public BalloonView(Context context) {
        super(context);
        for (int i = 0; i < PICTURES.length; i++) {
            pictures[i] = BitmapFactory.decodeResource(getResources(), PICTURES[i]);
        }
        for (int i = 0; i < balloonTasks.length; i++) {
            balloonTasks[i] = new BalloonTask(context);
        }
    }

    /** A balloon's width; its height is 1.25 times that. */
    public float balloonWidth() {
        // One fifth of the view width, so five balloons side by side fill it; a 1000 px wide view
        // gives balloons 200 wide and 250 high.
        return getWidth() / 5f;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The game starts with the balloons spread over the screen.
        for (int i = 0; i < balloonTasks.length; i++) {
            // Spreads the starting heights in fifths of the view. With five balloons, i*2%5 gives
            // 0, 2, 4, 1, 3, so on a 1000 px tall view the balloons start at y 0, 400, 800, 200
            // and 600, each slot used once.
            place(balloonTasks[i], height * (i * 2 % balloonTasks.length) / (float) balloonTasks.length);
        }
    }

    private void place(BalloonTask balloon, float y) {
        // x ranges from 0 to the width minus one balloon width, so no balloon sticks out on the
        // right.
        balloon.x = random.nextFloat() * (getWidth() - balloonWidth());
        balloon.y = y;
        // rate falls in [0.5, 1.0), so every balloon rises at between half and full speed.
        balloon.rate = 0.5f + random.nextFloat() / 2;
        balloon.look = random.nextInt(pictures.length);
    }

    /** One frame: pops the tapped balloon (the front one, drawn last) and moves the others up. */
    public void step() {
        // Skips the frame while the game is stopped or before layout has given the view a height.
        if (!running || getHeight() == 0) {
            return;
        }
        float width = balloonWidth();
        boolean popped = false;
        // Walks the array backwards because onDraw paints in array order, so the topmost balloon
        // under the touch is the one popped. The popped flag stops a second pop in the same frame.
        for (int i = balloonTasks.length - 1; i >= 0; i--) {
            BalloonTask balloon = balloonTasks[i];
            if (touched && !popped && touchX >= balloon.x && touchX <= balloon.x + width
                    && touchY >= balloon.y && touchY <= balloon.y + width * 1.25f) {
                popped = true;
                // The previous pop moves to secondaryWorker and the new one becomes primaryWorker,
                // so the two latest pops stay reachable.
                secondaryWorker = primaryWorker;
                primaryWorker = new BalloonWorker(balloon);
                // A popped balloon restarts between 1 and 1.5 view heights down, for example 1000
                // to 1500 on a 1000 px tall view, so it rises back into sight after a delay. The
                // continue stops it from also moving this frame.
                place(balloon, getHeight() * (1 + random.nextFloat() / 2));
                continue;
            }
            // Moves up by speed times rate pixels per frame; for example, speed 10 and rate 0.75
            // lift the balloon 7.5 px.
            balloon.y -= speed * balloon.rate;
            // Only when the whole balloon, bottom edge included, is above the top does it restart
            // just below the bottom.
            if (balloon.y + width * 1.25f < 0) {
                place(balloon, getHeight());
            }
        }
        // Clears the tap after one frame even when it hit nothing, so a miss is never retried
        // later.
        touched = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger going down counts. Returning true keeps the view receiving the rest of
        // the gesture, which it ignores.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            touched = true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = balloonWidth();
        for (BalloonTask balloon : balloonTasks) {
            box.set(balloon.x, balloon.y, balloon.x + width, balloon.y + width * 1.25f);
            canvas.drawBitmap(pictures[balloon.look], null, box, null);
        }
    }
}
