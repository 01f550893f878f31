/*
 * Runs the settings screen of the coloring app, which has a music switch, a sound-effects switch,
 * previous and next arrows that cycle through a fixed list of languages, a share button and a
 * close button. onCreate binds the views by id and makes this activity the listener for all of
 * them. It then loads the saved switch states and language index from appPreferences and calls
 * setLanguage, so the labels pick up the saved locale and font. Switch changes go through
 * onCheckedChanged, which saves them and updates background music or the global sound-effect flag
 * in ColoringAssets. Clicks go through onClick, which animates the view, may play a click sound,
 * and then branches on the view id; a language change rewrites the resource locale and relabels
 * the screen in place.
 */
package com.elvelio.preschool.kidscoloring.view.ui.setting;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.app.KidsColoringApp;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.LanguageCatalog;
import unnamed.BackgroundMusic;
import unnamed.ActivitySetup;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ColoringAssets;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.PrefsHelper;
import androidx.viewbinding.ViewBindings;
import unnamed.ActivitySettingsBinding;
import unnamed.CloseAction;

/**
 * The activity is its own listener for both switches and the four image buttons, so every UI event
 * reaches onCheckedChanged or onClick, and each of those branches on the view id.
 */
public final class SettingsActivity extends BaseActivity
        implements CompoundButton.OnCheckedChangeListener, android.view.View.OnClickListener {

    /**
     * Pairs the name shown in the language label with the language code that is passed to Locale
     * and saved in preferences.
     */
    public static final class LanguageOption {
        public final String title;
        public final String code;

        public LanguageOption(String title, String code) {
            this.title = title;
            this.code = code;
        }
    }

    /**
     * Font for the four labels, created in onCreate from the default path and re-created in
     * setLanguage from fontPath.
     */
    public Typeface typeface;
    public ActivitySettingsBinding binding;
    /**
     * Position of the selected entry in languages, restored from the saved language index and
     * moved by the next and prev buttons.
     */
    public int currentIndex = 0;
    public ArrayList<LanguageOption> languages = new ArrayList<>();
    /**
     * Built from the selected code in setLanguage and written into the resource configuration.
     */
    public Locale locale;
    /**
     * Its play() is called on each click while sound effects are on.
     */
    public PrefsHelper soundPlayer;
    public static String fontPath = "fonts/sushidelivery.ttf";
    /**
     * References to the bound views, copied out of binding in onCreate; each later use checks them
     * for null.
     */
    public TextView titleView;
    public TextView musicLabel;
    public TextView soundLabel;
    public TextView languageLabel;
    public ImageView prevButton;
    public ImageView nextButton;
    public Switch musicSwitch;
    public Switch soundSwitch;
    public ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        // Inflated without a parent, then each required child is looked up by id; the nested
        // checks drop to the exception at the end as soon as one lookup returns null.
        View inflated = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // id is reassigned before each lookup, so when one fails it still holds the id that was
        // not found, and the exception message can name it.
        int id = R.id.Share;
        ImageView shareApp = (ImageView) ViewBindings.findChildViewById(inflated, id);
        if (shareApp != null) {
            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(inflated, id);
            if (close != null) {
                id = R.id.next;
                ImageView btnnext = (ImageView) ViewBindings.findChildViewById(inflated, id);
                if (btnnext != null) {
                    id = R.id.prev;
                    ImageView btnprev = (ImageView) ViewBindings.findChildViewById(inflated, id);
                    if (btnprev != null) {
                        id = R.id.switch_music;
                        Switch switchmusic = (Switch) ViewBindings.findChildViewById(inflated, id);
                        if (switchmusic != null) {
                            id = R.id.switch_sound;
                            Switch switchsound = (Switch) ViewBindings.findChildViewById(inflated, id);
                            if (switchsound != null) {
                                id = R.id.textView;
                                TextView title = (TextView) ViewBindings.findChildViewById(inflated, id);
                                if (title != null) {
                                    id = R.id.tv_music;
                                    TextView music = (TextView) ViewBindings.findChildViewById(inflated, id);
                                    if (music != null) {
                                        id = R.id.tv_sound;
                                        TextView sound = (TextView) ViewBindings.findChildViewById(inflated, id);
                                        if (sound != null) {
                                            id = R.id.txt_lang;
                                            TextView textlang = (TextView) ViewBindings.findChildViewById(inflated, id);
                                            if (textlang != null) {
                                                // The layout's root must be a LinearLayout, or this
                                                // cast throws ClassCastException.
                                                LinearLayout root = (LinearLayout) inflated;

                                                ActivitySettingsBinding binding = new ActivitySettingsBinding(
                                                        root,
                                                        shareApp,
                                                        close,
                                                        btnnext,
                                                        btnprev,
                                                        switchmusic,
                                                        switchsound,
                                                        title,
                                                        music,
                                                        sound,
                                                        textlang
                                                );

                                                this.binding = binding;
                                                setContentView(root);
                                                this.soundPlayer = new PrefsHelper(this);
                                                String fontPath = "fonts/sushidelivery.ttf";
                                                // The default font is applied here first;
                                                // setLanguage later reloads it from fontPath, which
                                                // may pick another font.
                                                typeface = Typeface.createFromAsset(getAssets(), fontPath);

                                                ActivitySettingsBinding sbinding = this.binding;
                                                this.titleView = sbinding == null ? null : sbinding.textView;
                                                TextView tv = this.titleView;
                                                if (tv != null) {
                                                    tv.setTypeface(typeface);
                                                }

                                                ActivitySettingsBinding musicBinding = this.binding;
                                                this.musicLabel = musicBinding == null ? null : musicBinding.tvMusic;
                                                TextView mytv = this.musicLabel;
                                                if (mytv != null) {
                                                    mytv.setTypeface(typeface);
                                                }

                                                ActivitySettingsBinding soundBinding = this.binding;
                                                this.soundLabel = soundBinding == null ? null : soundBinding.tvSound;
                                                TextView s = this.soundLabel;
                                                if (s != null) {
                                                    s.setTypeface(typeface);
                                                }

                                                ActivitySettingsBinding langBinding = this.binding;
                                                this.languageLabel = langBinding == null ? null : langBinding.txtLang;
                                                TextView l = this.languageLabel;
                                                if (l != null) {
                                                    l.setTypeface(typeface);
                                                }

                                                ActivitySettingsBinding prevBinding = this.binding;
                                                this.prevButton = prevBinding == null ? null : prevBinding.prev;
                                                ActivitySettingsBinding nextBinding = this.binding;
                                                this.nextButton = nextBinding == null ? null : nextBinding.next;
                                                ActivitySettingsBinding musicSwitchBinding = this.binding;
                                                this.musicSwitch = musicSwitchBinding == null ? null : musicSwitchBinding.switchMusic;
                                                ActivitySettingsBinding soundSwitchBinding = this.binding;
                                                this.soundSwitch = soundSwitchBinding == null ? null : soundSwitchBinding.switchSound;
                                                // The listeners are attached before the switches are
                                                // set from saved values below, so setChecked can
                                                // already fire onCheckedChanged.
                                                Switch soundswitch = this.soundSwitch;
                                                if (soundswitch != null) {
                                                    soundswitch.setOnCheckedChangeListener(this);
                                                }

                                                Switch musicswitch = this.musicSwitch;
                                                if (musicswitch != null) {
                                                    musicswitch.setOnCheckedChangeListener(this);
                                                }

                                                ImageView nxt = this.nextButton;
                                                if (nxt != null) {
                                                    nxt.setOnClickListener(this);
                                                }

                                                ImageView prev = this.prevButton;
                                                if (prev != null) {
                                                    prev.setOnClickListener(this);
                                                }

                                                ActivitySettingsBinding buttonBinding = this.binding;
                                                ImageView shareapps = buttonBinding == null ? null : buttonBinding.share;
                                                this.closeButton = buttonBinding == null ? null : buttonBinding.close;
                                                if (shareapps != null) {
                                                    shareapps.setOnClickListener(this);
                                                }

                                                ImageView cross = this.closeButton;
                                                if (cross != null) {
                                                    cross.setOnClickListener(this);
                                                }

                                                AppPreferences appPrefs = appPreferences;
                                                // isMusicOn may yield null; only an exact TRUE
                                                // checks the switch, so null shows as off.
                                                Boolean pref2 = appPrefs == null ? null : appPrefs.isMusicOn();
                                                if (pref2 != null) {
                                                    pref2.booleanValue();
                                                }

                                                Integer[] act = ColoringAssets.colorTouchSequence;
                                                Switch musicswitch1 = this.musicSwitch;
                                                if (musicswitch1 != null) {
                                                    // When the saved value differs from the state the
                                                    // layout gave the switch, the attached listener
                                                    // runs, which writes the value back and starts or
                                                    // stops music through onCheckedChanged.
                                                    musicswitch1.setChecked(Intrinsics.areEqual(pref2, Boolean.TRUE));
                                                }

                                                appPrefs = appPreferences;
                                                Boolean sounds = appPrefs == null ? null : appPrefs.isSoundOn();

                                                // A missing saved value counts as on for sound
                                                // effects, yet the switch below shows off: with
                                                // sounds null, sfxEnabled becomes true while
                                                // areEqual(null, TRUE) is false.
                                                ColoringAssets.sfxEnabled = sounds != null ? sounds : true;
                                                Switch soundswitch1 = this.soundSwitch;
                                                if (soundswitch1 != null) {
                                                    soundswitch1.setChecked(Intrinsics.areEqual(sounds, Boolean.TRUE));
                                                }

                                                // The saved language index is read back as a
                                                // position in this list, so the order of these calls
                                                // decides which language a saved index selects; the
                                                // list is emptied first so positions start at 0.
                                                this.languages.clear();
                                                LanguageCatalog.add("English", "en", this.languages);
                                                LanguageCatalog.add("Español", "es", this.languages);
                                                LanguageCatalog.add("Português", "pt", this.languages);
                                                LanguageCatalog.add("Deutsche", "de", this.languages);
                                                LanguageCatalog.add("Italiano", "it", this.languages);
                                                LanguageCatalog.add("Français", "fr", this.languages);
                                                LanguageCatalog.add("русский", "ru", this.languages);
                                                LanguageCatalog.add("Indonesian", "in", this.languages);
                                                LanguageCatalog.add("Vietnamese", "vi", this.languages);
                                                LanguageCatalog.add("Malay", "ms", this.languages);

                                                AppPreferences indexPrefs = appPreferences;
                                                // Defaults to 0 when there are no preferences or no
                                                // saved value; a saved index outside the list makes
                                                // get throw IndexOutOfBoundsException.
                                                this.currentIndex = indexPrefs == null ? 0 : indexPrefs.sharedPreferences.getInt(indexPrefs.languageIndexKey, 0);
                                                TextView selectedLang = this.languageLabel;
                                                if (selectedLang != null) {
                                                    selectedLang.setText(this.languages.get(this.currentIndex).title);
                                                }

                                                indexPrefs = appPreferences;
                                                int lang = indexPrefs != null ? indexPrefs.sharedPreferences.getInt(indexPrefs.languageIndexKey, 0) : 0;
                                                // Reapplies the saved language so that locale, label
                                                // texts and font match it when the screen opens.
                                                this.setLanguage(lang);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null; the message gives the resource
        // name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getAdContainer() {
        // Supplies no ad container for this screen.
        return null;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Branches on the id of the switch that changed; any other id falls to default and nothing
        // happens.
        switch (compoundButton.getId()) {
            case R.id.switch_music:
                AppPreferences appPrefs = appPreferences;
                if (appPrefs != null) {
                    // Saved asynchronously with apply(); onCreate reads this stored value to set
                    // the switch the next time the screen opens.
                    appPrefs.editor.putBoolean(appPrefs.musicKey, isChecked);
                    appPrefs.editor.apply();
                }

                // Music is started or stopped even when appPreferences is null, so playback
                // follows the switch whether or not the choice was saved.
                BackgroundMusic mediaManager = KidsColoringApp.getMediaManager();
                if (isChecked) {
                    mediaManager.start();
                } else {
                    mediaManager.stop();
                }
                break;
            case R.id.switch_sound:
                // The global flag is updated first so click sounds stop or resume immediately,
                // even if appPreferences is null.
                ColoringAssets.sfxEnabled = isChecked;
                AppPreferences soundPrefs = appPreferences;
                if (soundPrefs != null) {
                    soundPrefs.editor.putBoolean(soundPrefs.soundKey, isChecked);
                    soundPrefs.editor.apply();
                }

                return;
            default:
        }

    }

    @Override
    public void onClick(View view) {
        // Every click, whatever its id, first plays the pop animation and, while sfxEnabled is
        // true, a click sound; only then does the id switch run.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_low);
        view.startAnimation(animation);
        if (ColoringAssets.sfxEnabled) {
            PrefsHelper player = this.soundPlayer;
            if (player != null) {
                player.play();
            }
        }

        switch (view.getId()) {
            case R.id.Share:
                // The share text ends with a store link built from this app's package name and
                // goes as a plain-text ACTION_SEND intent straight to startActivity, without a
                // chooser.
                String appPackage = getPackageName();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "PreSchool Coloring");
                String shareMessage = "Try this awesome coloring game: " + "https://play.google.com/store/apps/details?id=" + appPackage; // Play Store link
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                intent.setType("text/plain");
                startActivity(intent);
                break;
            case R.id.close:
                (new Handler(Looper.getMainLooper())).postDelayed(new CloseAction(this, 1), 100L);
                break;
            case R.id.next:
                // Wraps around: with four languages, index 3 becomes 4, which is not below the
                // size, so it resets to 0.
                this.currentIndex++;
                if (this.currentIndex >= this.languages.size()) {
                    this.currentIndex = 0;
                }

                this.setLanguage(this.currentIndex);
                break;
            case R.id.prev:
                // Wraps the other way: index 0 becomes -1 and is reset to size - 1, the last
                // entry.
                --this.currentIndex;
                if (this.currentIndex < 0) {
                    this.currentIndex = this.languages.size() - 1;
                }

                this.setLanguage(this.currentIndex);
        }

    }

    /**
     * Applies the language at index in this order: picks the font path, saves the index and code,
     * shows the title, switches the resource locale, runs ActivitySetup, then reloads the font and
     * re-reads the label strings. index must be a valid position in languages, or get throws.
     */
    public final void setLanguage(int index) {
        String code = languages.get(index).code;
        // "ru" has a font of its own; every other code goes back to the default one. The field is
        // static, so the value is shared by every instance of this activity.
        switch (code) {
            case "ru":
                fontPath = "fonts/Kremlin_Kourier_II_Bold.ttf";
                break;
            default:
                fontPath = "fonts/sushidelivery.ttf";
        }

        // Both the index and the code are saved; onCreate restores the selection from the index.
        AppPreferences appPrefs = appPreferences;
        if (appPrefs != null) {
            appPrefs.editor.putInt(appPrefs.languageIndexKey, index);
            appPrefs.editor.apply();
        }

        appPrefs = appPreferences;
        if (appPrefs != null) {
            appPrefs.editor.putString(appPrefs.languageCodeKey, languages.get(index).code);
            appPrefs.editor.apply();
        }

        TextView label = this.languageLabel;
        if (label != null) {
            label.setText(languages.get(index).title);
        }

        code = languages.get(index).code;
        // A Locale built from the language code alone with no country, for example new
        // Locale("pt") for Português.
        locale = new Locale(code);
        appPrefs = appPreferences;
        if (appPrefs != null) {
            appPrefs.editor.putString(appPrefs.languageCodeKey, code);
            appPrefs.editor.apply();
        }
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        Configuration configuration = resources.getConfiguration();

        // Updating the shared Resources configuration changes which string resources getString
        // returns below, without recreating the activity.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

        (new ActivitySetup()).apply(this);
        // Reloaded after fontPath was chosen above, so switching to or from "ru" changes the font
        // of the labels.
        typeface = Typeface.createFromAsset(getAssets(), fontPath);
        TextView titleView = this.titleView;
        if (titleView != null) {
            // The three fixed labels are re-read from resources so they appear in the new locale;
            // languageLabel keeps the title set above rather than a resource string.
            titleView.setText(getString(R.string.settings));
        }

        titleView = this.musicLabel;
        if (titleView != null) {
            titleView.setText(getString(R.string.music));
        }

        titleView = this.soundLabel;
        if (titleView != null) {
            titleView.setText(getString(R.string.sound));
        }

        titleView = this.languageLabel;
        if (titleView != null) {
            titleView.setTypeface(typeface);
        }

        titleView = this.titleView;
        if (titleView != null) {
            titleView.setTypeface(typeface);
        }

        titleView = this.musicLabel;
        if (titleView != null) {
            titleView.setTypeface(typeface);
        }

        titleView = this.soundLabel;
        if (titleView != null) {
            titleView.setTypeface(typeface);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the status and navigation bars in sticky immersive mode; the flags are set on each
        // resume so the bars are hidden again when the screen comes back to the foreground.
        getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Integer[] act = ColoringAssets.colorTouchSequence;
        // Ends this activity after the base class has handled the back press.
        finish();
    }
}
