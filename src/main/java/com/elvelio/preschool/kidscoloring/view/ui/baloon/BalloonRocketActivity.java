/*
 * Runs a full-screen balloon or rocket animation and takes it down again on back. onCreate hides
 * the title and status bar, resolves three required views by hand into
 * ActivityBalloonNRocketBinding, builds the chosen view and starts it. Starting gives the view its
 * own thread pool, gives each worker and each task their own pools, and runs a repeating
 * ValueAnimator. onBackPressed stops the animator, shuts down and clears those pools, resets touch
 * state, lets the balloon report its end, empties the container and finishes. onDestroy shuts down
 * any pools that the view still holds.
 */
package com.elvelio.preschool.kidscoloring.view.ui.baloon;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elvelio.preschool.kidscoloring.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActivityBalloonNRocketBinding;
import unnamed.ActivitySetup;
import unnamed.BackClickListener;
import unnamed.BalloonFinishHandler;
import unnamed.BalloonTask;
import unnamed.BalloonUpdateListener;
import unnamed.BalloonView;
import unnamed.BalloonWorker;
import unnamed.BaseActivity;
import unnamed.ColoringAssets;
import unnamed.RocketTask;
import unnamed.RocketUpdateListener;
import unnamed.RocketView;
import unnamed.RocketWorker;
import unnamed.ScreenController;
import androidx.viewbinding.ViewBindings;

/**
 * Full-screen animation screen. It places either a balloon view or a rocket view in
 * balloonContainer, chosen from ColoringAssets.stepCount when the activity is created.
 */
public final class BalloonRocketActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Set once in onCreate, and getAdContainer returns null until then.
     */
    public ActivityBalloonNRocketBinding binding;
    public RelativeLayout balloonContainer;
    /**
     * Only one of balloonView and rocketView is set on an instance, chosen in onCreate, and the
     * other stays null, so back and destroy null-check both.
     */
    public BalloonView balloonView;
    public ScreenController controller;
    public RocketView rocketView;

    /**
     * Each view is torn down only when it has an animator, and the container is always emptied
     * before finish().
     */
    @Override
    public void onBackPressed() {
        RocketView rocket = this.rocketView;
        if (rocket != null && rocket.animator != null) {
            // The view is hidden (8 is GONE) while its animator and pools are torn down, and is
            // shown again (0 is VISIBLE) afterwards.
            rocket.setVisibility(8);
            // Removing the listeners first means cancel() fires no onAnimationCancel or
            // onAnimationEnd callbacks.
            rocket.animator.removeAllListeners();
            rocket.animator.cancel();
            rocket.animator = null;
            rocket.running = false;
            rocket.setVisibility(0);
            rocket.touched = false;
            // A coordinate of -1 marks that no touch position is held.
            rocket.touchX = -1.0f;
            rocket.touchY = -1.0f;
            // Each non-null task pool is shut down and its reference is dropped; shutdown lets
            // queued work finish but accepts no new work.
            if (rocket.rocketTasks != null) {
                int i = 0;
                while (true) {
                    RocketTask[] rocketTasks = rocket.rocketTasks;
                    if (i >= rocketTasks.length) {
                        break;
                    }
                    if (rocketTasks[i] != null) {
                        RocketTask rocketTask = rocketTasks[i];
                        rocketTask.executor.shutdown();
                        rocketTask.executor = null;
                    }
                    i++;
                }
            }
            RocketWorker primaryWorker = rocket.primaryWorker;
            if (primaryWorker != null) {
                primaryWorker.executor.shutdown();
                primaryWorker.executor = null;
            }
            RocketWorker secondaryWorker = rocket.secondaryWorker;
            if (secondaryWorker != null) {
                secondaryWorker.executor.shutdown();
                secondaryWorker.executor = null;
            }
            // Once their pools are stopped the workers are dropped, and onCreate starts a view
            // only when its primaryWorker is null or finished.
            rocket.primaryWorker = null;
            rocket.secondaryWorker = null;
            ExecutorService executorService = rocket.executor;
            if (executorService != null) {
                executorService.shutdown();
                rocket.executor = null;
            }
        }
        BalloonView balloon = this.balloonView;
        if (balloon != null) {
            // touched is cleared even when the balloon never started an animator.
            balloon.touched = false;
            if (balloon.animator != null) {
                balloon.setVisibility(8);
                balloon.animator.removeAllListeners();
                balloon.animator.cancel();
                balloon.animator = null;
                balloon.running = false;
                balloon.setVisibility(0);
                balloon.touchX = -1.0f;
                balloon.touchY = -1.0f;
                if (balloon.balloonTasks != null) {
                    int i2 = 0;
                    while (true) {
                        BalloonTask[] balloonTasks = balloon.balloonTasks;
                        if (i2 >= balloonTasks.length) {
                            break;
                        }
                        if (balloonTasks[i2] != null) {
                            BalloonTask balloonTask = balloonTasks[i2];
                            balloonTask.executor.shutdown();
                            balloonTask.executor = null;
                        }
                        i2++;
                    }
                }
                BalloonWorker balloonWorker = balloon.primaryWorker;
                if (balloonWorker != null) {
                    balloonWorker.executor.shutdown();
                    balloonWorker.executor = null;
                }
                BalloonWorker balloonWorker2 = balloon.secondaryWorker;
                if (balloonWorker2 != null) {
                    balloonWorker2.executor.shutdown();
                    balloonWorker2.executor = null;
                }
                balloon.primaryWorker = null;
                balloon.secondaryWorker = null;
                ExecutorService executorService2 = balloon.executor;
                if (executorService2 != null) {
                    executorService2.shutdown();
                    balloon.executor = null;
                }
                // Only the balloon reports its end, and onCreate sets this listener to a
                // BalloonFinishHandler bound to this activity.
                BalloonView.FinishListener finishListener = balloon.finishListener;
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        }
        RelativeLayout relativeLayout = this.balloonContainer;
        // Removing the views detaches the animation view from the layout before the activity
        // finishes.
        relativeLayout.removeAllViews();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A window feature must be requested before any content is set; 1 is FEATURE_NO_TITLE.
        requestWindowFeature(1);
        super.onCreate(bundle);
        // 1024 is FLAG_FULLSCREEN, passed as both the flag and the mask.
        getWindow().setFlags(1024, 1024);
        new ActivitySetup().apply(this);
        // The layout is inflated without a parent, and its root becomes the content view further
        // down.
        View root = getLayoutInflater().inflate(R.layout.activity_balloon_n_rocket, null, false);
        // Look up the required child views; the first missing one aborts with its resource name.
        int missingId = R.id.adViewTop;
        FrameLayout adViewTop = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adViewTop);
        ImageView back = null;
        RelativeLayout container = null;
        // Each lookup runs only if the previous view was found, and missingId moves ahead first,
        // so it names the first absent view; if back is absent, container stays null and the
        // message names R.id.back.
        if (adViewTop != null) {
            missingId = R.id.back;
            back = (ImageView) ViewBindings.findChildViewById(root, R.id.back);
            if (back != null) {
                missingId = R.id.balloonContainer;
                container = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.balloonContainer);
            }
        }
        // container is null whenever any of the three views is missing, so this one check covers
        // all three.
        if (container == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root element to be a LinearLayoutCompat.
        LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;
        this.binding = new ActivityBalloonNRocketBinding(rootLayout, adViewTop, back, container);
        setContentView(rootLayout);
        this.controller = new ScreenController(this);
        ActivityBalloonNRocketBinding viewBinding = this.binding;
        ImageView imageView = viewBinding == null ? null : viewBinding.back;
        ActivityBalloonNRocketBinding viewBinding2 = this.binding;
        this.balloonContainer = viewBinding2 == null ? null : viewBinding2.balloonContainer;
        if (imageView != null) {
            imageView.setOnClickListener(new BackClickListener(this));
        }
        // A stepCount of exactly 100 picks the balloon, and any other value, for example 99 or 0,
        // picks the rocket.
        if (ColoringAssets.stepCount == 100) {
            RelativeLayout relativeLayout2 = this.balloonContainer;
            if (relativeLayout2 != null) {
                relativeLayout2.setBackgroundResource(R.drawable.bg_baloon_anim);
            }
            this.balloonView = new BalloonView(getApplicationContext());
            // -1 by -1 is MATCH_PARENT on both sides and rule 13 is CENTER_IN_PARENT, so the view
            // fills the container.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams.addRule(13);
            BalloonView balloon = this.balloonView;
            if (balloon != null) {
                balloon.setLayoutParams(layoutParams);
            }
            RelativeLayout relativeLayout3 = this.balloonContainer;
            if (relativeLayout3 != null) {
                relativeLayout3.addView(this.balloonView);
            }
            BalloonView balloon2 = this.balloonView;
            if (balloon2 != null) {
                // The finish listener is attached before the animation starts, so onBackPressed
                // can invoke it.
                balloon2.finishListener = new BalloonFinishHandler(this);
            }
            // Starting is skipped while a primary worker exists and has not finished; otherwise
            // the balloon is started from a reset state.
            if (balloon2 != null) {
                BalloonWorker balloonWorker = balloon2.primaryWorker;
                if (balloonWorker != null && !balloonWorker.isFinished()) {
                    return;
                }
                BalloonView startedBalloon = this.balloonView;
                if (startedBalloon != null) {
                    startedBalloon.running = true;
                    // The view gets a pool of 4 threads, and each worker and each non-null task
                    // gets a pool of 2; onBackPressed shuts down and nulls each of these.
                    startedBalloon.executor = Executors.newFixedThreadPool(4);
                    BalloonWorker balloonWorker2 = startedBalloon.primaryWorker;
                    if (balloonWorker2 != null) {
                        balloonWorker2.executor = Executors.newFixedThreadPool(2);
                    }
                    BalloonWorker balloonWorker3 = startedBalloon.secondaryWorker;
                    if (balloonWorker3 != null) {
                        balloonWorker3.executor = Executors.newFixedThreadPool(2);
                    }
                    if (startedBalloon.balloonTasks != null) {
                        int i = 0;
                        while (true) {
                            BalloonTask[] balloonTasks = startedBalloon.balloonTasks;
                            if (i >= balloonTasks.length) {
                                break;
                            }
                            if (balloonTasks[i] != null) {
                                BalloonTask balloonTask = balloonTasks[i];
                                balloonTask.executor = Executors.newFixedThreadPool(2);
                            }
                            i++;
                        }
                    }
                    // An animator left from an earlier run is cancelled and started again. A new
                    // one gets a BalloonUpdateListener, counts from 0 to 10 over 10000 ms and
                    // repeats without end (-1 is INFINITE).
                    ValueAnimator valueAnimator = startedBalloon.animator;
                    if (valueAnimator != null) {
                        valueAnimator.removeAllListeners();
                        startedBalloon.animator.cancel();
                    } else {
                        startedBalloon.animator = ValueAnimator.ofInt(new int[]{0, 10});
                        startedBalloon.animator.addUpdateListener(new BalloonUpdateListener(startedBalloon));
                        startedBalloon.animator.setDuration(10000);
                        startedBalloon.animator.setRepeatCount(-1);
                    }
                    startedBalloon.animator.start();
                    // Touch state starts untouched with -1 coordinates, and speed starts at 8.
                    startedBalloon.touched = false;
                    startedBalloon.touchX = -1.0f;
                    startedBalloon.touchY = -1.0f;
                    startedBalloon.primaryWorker = null;
                    startedBalloon.secondaryWorker = null;
                    startedBalloon.speed = 8;
                    startedBalloon.invalidate();
                }
            }
        } else {
            RelativeLayout relativeLayout4 = this.balloonContainer;
            if (relativeLayout4 != null) {
                // The rocket branch mirrors the balloon one, with its own background and without a
                // finish listener.
                relativeLayout4.setBackgroundResource(R.drawable.bg_rocket_anim);
            }
            this.rocketView = new RocketView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams2.addRule(13);
            RocketView rocket = this.rocketView;
            if (rocket != null) {
                rocket.setLayoutParams(layoutParams2);
            }
            RelativeLayout relativeLayout5 = this.balloonContainer;
            if (relativeLayout5 != null) {
                relativeLayout5.addView(this.rocketView);
            }
            RocketView rocket2 = this.rocketView;
            if (rocket2 != null) {
                RocketWorker rocketWorker = rocket2.primaryWorker;
                // As with the balloon, the rocket is started only when no primary worker is still
                // running.
                if (rocketWorker == null || rocketWorker.isFinished()) {
                    RocketView startedRocket = this.rocketView;
                    startedRocket.executor = Executors.newFixedThreadPool(4);
                    RocketWorker rocketWorker2 = startedRocket.primaryWorker;
                    if (rocketWorker2 != null) {
                        rocketWorker2.executor = Executors.newFixedThreadPool(2);
                    }
                    if (startedRocket.secondaryWorker != null) {
                        RocketWorker rocketWorker3 = startedRocket.secondaryWorker;
                        rocketWorker3.executor = Executors.newFixedThreadPool(2);
                    }
                    if (startedRocket.rocketTasks != null) {
                        int i2 = 0;
                        while (true) {
                            RocketTask[] rocketTasks = startedRocket.rocketTasks;
                            if (i2 >= rocketTasks.length) {
                                break;
                            }
                            if (rocketTasks[i2] != null) {
                                RocketTask rocketTask = rocketTasks[i2];
                                rocketTask.executor = Executors.newFixedThreadPool(2);
                            }
                            i2++;
                        }
                    }
                    // Unlike the balloon, the rocket is marked running and made visible after its
                    // pools are created and before its animator starts.
                    startedRocket.running = true;
                    startedRocket.setVisibility(0);
                    ValueAnimator valueAnimator2 = startedRocket.animator;
                    if (valueAnimator2 != null) {
                        valueAnimator2.removeAllListeners();
                        startedRocket.animator.cancel();
                    } else {
                        // A new rocket animator has the same 0 to 10 range, 10000 ms cycle and
                        // endless repeats as the balloon's.
                        startedRocket.animator = ValueAnimator.ofInt(new int[]{0, 10});
                        startedRocket.animator.addUpdateListener(new RocketUpdateListener(startedRocket));
                        startedRocket.animator.setDuration(10000);
                        startedRocket.animator.setRepeatCount(-1);
                    }
                    startedRocket.animator.start();
                    startedRocket.primaryWorker = null;
                    startedRocket.secondaryWorker = null;
                    startedRocket.touched = false;
                    startedRocket.touchX = -1.0f;
                    startedRocket.touchY = -1.0f;
                    startedRocket.speed = 8;
                    startedRocket.setVisibility(0);
                    startedRocket.invalidate();
                }
            }
        }
    }

    /**
     * A rotation or a system finish skips onBackPressed, so the pools that onCreate started and
     * back has not shut down end here.
     */
    @Override
    public void onDestroy() {
        // Each branch runs only while the view still holds its own pool, and onBackPressed sets
        // that pool to null, so after back both branches are skipped.
        if (rocketView != null && rocketView.executor != null) {
            rocketView.executor.shutdown();
            for (RocketTask rocketTask : rocketView.rocketTasks) {
                rocketTask.executor.shutdown();
            }
        }
        if (balloonView != null && balloonView.executor != null) {
            balloonView.executor.shutdown();
            for (BalloonTask balloonTask : balloonView.balloonTasks) {
                balloonTask.executor.shutdown();
            }
        }
        // The pools are shut down before the base class finishes its own destroy steps.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 7686 combines the immersive-sticky, fullscreen and hide-navigation flags with their
        // layout counterparts, and it is applied again on every resume so the bars stay hidden
        // when the screen comes back.
        getWindow().getDecorView().setSystemUiVisibility(7686);
    }

    /**
     * Returns null until onCreate has built the binding.
     */
    @Override
    public FrameLayout getAdContainer() {
        ActivityBalloonNRocketBinding viewBinding = this.binding;
        if (viewBinding == null) {
            return null;
        }
        return viewBinding.adViewTop;
    }
}
