/*
 * Robolectric tests for the balloon and rocket game screen, where ColoringAssets.stepCount picks
 * the game: 100 gives the balloon view and 0 the rocket view. open pauses the choreographer and
 * builds the activity, and advance moves the main looper in 10 ms steps so each step can deliver a
 * frame. tap and frame drive and read the view. A tap's sound is checked only after primaryWorker
 * reports finished, so await polls in real time and played scans the synchronized list of
 * MediaPlayer shadows that the create listener fills.
 */
package com.elvelio.preschool.kidscoloring.view.ui.baloon;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.BalloonTask;
import unnamed.BalloonView;
import unnamed.ColoringAssets;
import unnamed.RocketTask;
import unnamed.RocketView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BalloonRocketGameTest {

    private static BalloonRocketActivity open(int stepCount) {
        // Frames come only as the clock advances, so the endless animator does not run at once.
        ShadowChoreographer.setPaused(true);
        // Set before building, since it decides which game view the activity creates.
        ColoringAssets.stepCount = stepCount;
        BalloonRocketActivity activity = Robolectric.buildActivity(BalloonRocketActivity.class).setup().get();
        advance(50);
        return activity;
    }

    /** Lets the clock run, frame by frame. */
    private static void advance(int millis) {
        // The loop counts up by ten, so 50 gives five steps and a value that is not a multiple of
        // ten rounds up: 55 gives six.
        for (int i = 0; i < millis; i += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static Bitmap frame(View game) {
        Bitmap bitmap = Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888);
        game.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void tap(View game, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, so these tests rely on the game acting on ACTION_DOWN; the 50
        // ms advance then lets the resulting frames run.
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        advance(50);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 polls of 10 ms, about three seconds of wall time; the final assert fails the
        // test if the condition never came true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean played(List<ShadowMediaPlayer> players, int sound) {
        // Iterating a synchronized list needs the list's own lock, because the create listener may
        // add players from another thread at the same time.
        synchronized (players) {
            return players.stream().anyMatch(player -> player.getSourceResId() == sound);
        }
    }

    @Test
    public void itemsRiseAsTheClockAdvances() {
        for (int stepCount : new int[] {100, 0}) {
            BalloonRocketActivity activity = open(stepCount);
            assertEquals(stepCount == 100, activity.rocketView == null);
            View game = stepCount == 100 ? activity.balloonView : activity.rocketView;
            Bitmap before = frame(game);
            advance(300);
            assertFalse(before.sameAs(frame(game)));
        }
    }

    @Test
    public void aTapPopsABalloonOrLaunchesARocketWithItsSound() throws Exception {
        List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        BalloonView balloons = open(100).balloonView;
        BalloonTask balloon = balloons.balloonTasks[4];
        // Aims at the centre of balloon 4: half a balloon width right of its x and half a width
        // below its y.
        tap(balloons, balloon.x + balloons.balloonWidth() / 2, balloon.y + balloons.balloonWidth() / 2);
        // A popped balloon sits at or below the bottom edge, which the test takes as proof of the
        // pop.
        assertTrue(balloon.y >= balloons.getHeight());
        await(balloons.primaryWorker::isFinished);
        assertTrue(played(players, R.raw.balloon));

        RocketView rockets = open(0).rocketView;
        RocketTask rocket = rockets.rocketTasks[4];
        tap(rockets, rocket.x + rockets.rocketWidth() / 2, rocket.y + rockets.rocketWidth());
        assertTrue(rocket.launched);
        await(rockets.primaryWorker::isFinished);
        // A further second of frames after the sound work lets the launched rocket be reset.
        advance(1000);
        assertFalse(rocket.launched);
        assertTrue(played(players, R.raw.rocket));
    }

    @Test
    public void backStopsTheGameAndClosesTheScreen() {
        for (int stepCount : new int[] {100, 0}) {
            BalloonRocketActivity activity = open(stepCount);
            ValueAnimator animator = stepCount == 100 ? activity.balloonView.animator : activity.rocketView.animator;
            ExecutorService game = stepCount == 100 ? activity.balloonView.executor : activity.rocketView.executor;
            ExecutorService item = stepCount == 100
                    ? activity.balloonView.balloonTasks[0].executor : activity.rocketView.rocketTasks[0].executor;
            assertTrue(animator.isRunning());
            activity.findViewById(R.id.back).performClick();
            assertFalse(animator.isRunning());
            assertTrue(game.isShutdown() && item.isShutdown());
            assertTrue(activity.isFinishing());
        }
    }
}
