/*
 * Keeps one looping background track in step with the app's activities. onCreate registers the
 * application for activity callbacks, builds AppPreferences and the static BackgroundMusic, and
 * prepares the looping player. Each activity create or resume copies the music and sound
 * preferences into the static AudioSettings before calling play(), and each activity pause calls
 * pause().
 */
package com.elvelio.preschool.kidscoloring.app;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.elvelio.preschool.kidscoloring.R;

import unnamed.AppPreferences;
import unnamed.AudioSettings;
import unnamed.BackgroundMusic;

public final class KidsColoringApp extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Static so that getMediaManager can reach it from anywhere; it stays null until onCreate
     * runs.
     */
    public static BackgroundMusic mediaManager;
    public AppPreferences preferences;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The preferences must be copied before play() so that play() sees the current settings.
        AudioSettings.musicOn = this.preferences.isMusicOn();
        AudioSettings.soundOn = this.preferences.isSoundOn();
        getMediaManager().play();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Android pauses the old activity before it creates or resumes the next one, so a screen
        // change pauses the music and then plays it again.
        getMediaManager().pause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AudioSettings.musicOn = this.preferences.isMusicOn();
        AudioSettings.soundOn = this.preferences.isSoundOn();
        getMediaManager().play();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        this.preferences = new AppPreferences(this);
        mediaManager = new BackgroundMusic();
        BackgroundMusic mediaManager2 = getMediaManager();
        mediaManager2.context = this;
        try {
            // AudioSettings.musicOn is read here before any activity callback has copied the
            // stored preference into it.
            if (AudioSettings.musicOn) {
                mediaManager2.player = MediaPlayer.create(this, R.raw.mainmenu);
                MediaPlayer mediaPlayer = mediaManager2.player;
                // MediaPlayer.create returns null when the resource cannot be prepared, so looping
                // is set only when a player was actually made.
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final BackgroundMusic getMediaManager() {
        return mediaManager;
    }
}
