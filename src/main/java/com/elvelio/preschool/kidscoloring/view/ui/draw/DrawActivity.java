/*
 * Runs the per-set colouring screen as a series of init steps plus a single redraw entry point.
 * Buttons and swatches post one of three small Runnables that call redraw with a fixed stage and
 * flag. These read currentImage and currentPosition when they run, so redraw is the one place
 * where the page, the page's sound, sticker mode and the palette highlight are brought into line.
 * Colour and brush choices are mirrored into ColoringAssets static fields, and the chosen page
 * arrives through ColoringAssets.currentBitmap and GridActivityColoringBook.selectedIndex.
 */
package com.elvelio.preschool.kidscoloring.view.ui.draw;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.grid.GridActivityColoringBook;
import com.elvelio.preschool.kidscoloring.view.widget.DrawingPicture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.ArtStore;
import unnamed.StorageSaveActivity;
import unnamed.ColoringAssets;
import unnamed.ColoringPage;
import unnamed.PrefsHelper;
import unnamed.StickerAdapter;

/**
 * The colouring screen of one set: the page chosen in the grid on a DrawingPicture, the palette
 * (ColoringAssets.paletteColors), three brush sizes, the sticker strip, clear and save. Each set's
 * screen (AnimalActivity and the others) sets the activity_animal layout and runs these steps in
 * its onCreate and onResume. Save writes a PNG into the set's folder (intent extra "category")
 * and the gallery folder, then opens ShareUrArt with it.
 */
public class DrawActivity extends StorageSaveActivity {
    public static DrawActivity instance;
    /**
     * These are the stroke widths of the three brush buttons, in button order. BRUSH_ICONS must
     * keep the same length and order, because initBrushes indexes both arrays with i and
     * applyBrush matches child i against BRUSHES[i].
     */
    static final int[] BRUSHES = {10, 20, 40};
    static final int[] BRUSH_ICONS = {R.drawable.draw_brush_small, R.drawable.draw_brush_medium, R.drawable.draw_brush_large};
    /**
     * Boxed Integer, so Arrays.asList yields a List<Integer> for StickerAdapter; an int[] would
     * turn into a one-element list.
     */
    static final Integer[] STICKERS = {R.drawable.draw_sticker_sun, R.drawable.draw_sticker_gift,
            R.drawable.draw_sticker_cloud, R.drawable.draw_sticker_ball};

    public DrawingPicture drawingPicture;
    public LinearLayout stickerLayout;
    public FrameLayout adContainer;
    public LinearLayout palette;
    public LinearLayout brushes;
    public RecyclerView stickerList;
    /** Grid position of the page shown; its name sound has the same index. */
    public int currentImage;
    /** Palette position of the colour in use. */
    public int currentPosition;
    /** The colour (ARGB) and brush width in use, applied again on every resume. */
    public int currentColor;
    /**
     * Starts at the middle width, 20.
     */
    public int currentBrush = BRUSHES[1];
    /**
     * Filled only through showPages. redraw reads it to find the page's sound and stays silent
     * while the list is empty.
     */
    public List<ColoringPage> pages = new ArrayList<>();
    /**
     * Created in initSounds, which must run before initAds, a sticker tap or redraw stage 0 uses
     * it.
     */
    public PrefsHelper soundPlayer;

    public void initViews() {
        drawingPicture = findViewById(R.id.drawing_picture);
        stickerLayout = findViewById(R.id.sticker_layout);
        stickerList = findViewById(R.id.sticker_list);
        adContainer = findViewById(R.id.adView);
        palette = findViewById(R.id.palette_layout);
        brushes = findViewById(R.id.brush_layout);
    }

    /** Touches start out drawing; the page itself goes on in redraw stage 0. */
    public void initCanvas() {
        drawingPicture.drawMode = true;
    }

    /** One swatch per palette colour; the grid's choice (ColoringAssets.selectedColor) comes first. */
    public void initColors() {
        // Each swatch has zero width and weight 1, so the row splits evenly; the listener keeps
        // its own index through the final copy position.
        for (int i = 0; i < ColoringAssets.paletteColors.length; i++) {
            View swatch = new View(this);
            swatch.setBackgroundColor(ContextCompat.getColor(this, ColoringAssets.paletteColors[i]));
            final int position = i;
            swatch.setOnClickListener(view -> {
                currentPosition = position;
                applyColor(ContextCompat.getColor(this, ColoringAssets.paletteColors[position]));
                // The highlight is posted rather than applied at once. ColorRedrawRunnable reads
                // currentPosition when it runs, so it marks the swatch just set above.
                view.post(new ColorRedrawRunnable(this));
            });
            palette.addView(swatch, new LinearLayout.LayoutParams(0, -1, 1f));
        }
        // ColoringAssets.selectedColor must be a valid palette index; it sets both the starting
        // mark and the starting currentColor. Unlike applyColor, this does not write
        // ColoringAssets.paintColor.
        currentPosition = ColoringAssets.selectedColor;
        currentColor = ContextCompat.getColor(this, ColoringAssets.paletteColors[currentPosition]);
    }

    public void initBrushes() {
        for (int i = 0; i < BRUSHES.length; i++) {
            ImageView brush = new ImageView(this);
            brush.setImageResource(BRUSH_ICONS[i]);
            brush.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Each button keeps its own width, so the first applies 10 and the last 40.
            final int width = BRUSHES[i];
            brush.setOnClickListener(view -> applyBrush(width));
            brushes.addView(brush, new LinearLayout.LayoutParams(0, -1, 1f));
        }
    }

    /** A step some screens run between the brushes and the pages; none needs one here. */
    public void initExtras() {
    }

    /** The built-in pages of the current set from index from, each with its name sound. */
    public List<ColoringPage> loadPages(int from) {
        // soundSets is indexed by stepCount. Step 8 (glow) maps to null, steps 2, 5, 9, 10 and 11
        // reuse choicePages, and steps 12 and above fall past the array, so those sets get no
        // names.
        int step = ColoringAssets.stepCount;
        Integer[][] soundSets = {ColoringAssets.animalSounds, ColoringAssets.toySounds, ColoringAssets.choicePages,
                ColoringAssets.foodSounds, ColoringAssets.fruitSounds, ColoringAssets.choicePages,
                ColoringAssets.alphabetSounds, ColoringAssets.numberSounds, null, ColoringAssets.choicePages,
                ColoringAssets.choicePages, ColoringAssets.choicePages};
        Integer[] sounds = step < soundSets.length ? soundSets[step] : null;
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject removeAll.
        List<Integer> names = new ArrayList<>(Arrays.asList(sounds != null ? sounds : new Integer[0]));
        names.removeAll(Collections.singleton(R.raw.click)); // clicks stand at the cells the grid turns away
        List<ColoringPage> list = new ArrayList<>();
        // Pages come from ColoringAssets.optionPages, not from the sound array. Page i takes the
        // i-th remaining name or 0, meaning no sound: with from 0, five names and eight pages,
        // pages 5 to 7 get 0. The index is absolute, so a from above 0 skips names along with
        // pages.
        for (int i = from; i < ColoringAssets.optionPages.length; i++) {
            list.add(new ColoringPage(ColoringAssets.optionPages[i], i < names.size() ? names.get(i) : 0));
        }
        return list;
    }

    public void showPages(List<ColoringPage> list) {
        // Keeps the caller's list by reference rather than copying it.
        pages = list;
    }

    public void initButtons() {
        findViewById(R.id.draw_back).setOnClickListener(view -> onBackPressed());
        // Draw is posted 100 ms later as stage 2 with flag true, so the page and strokes stay.
        findViewById(R.id.draw_pencil).setOnClickListener(view -> view.postDelayed(new DrawModeRedrawRunnable(this), 100));
        // Clear posts stage 3 with flag false, so in redraw only the page reset and the palette
        // mark apply.
        findViewById(R.id.draw_clear).setOnClickListener(view -> view.post(new ClearRedrawRunnable(this)));
        findViewById(R.id.draw_sticker).setOnClickListener(view ->
                stickerLayout.setVisibility(stickerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.draw_save).setOnClickListener(view -> save());
    }

    /** The sticker strip: a tap puts the sticker on the picture (StickerAdapter mode 0). */
    public void initListeners() {
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The callback returns Unit to fit the Kotlin function type StickerAdapter takes; on a
        // sticker tap it calls soundPlayer.play() with no sound given.
        stickerList.setAdapter(new StickerAdapter(this, Arrays.asList(STICKERS), 0, () -> {
            soundPlayer.play();
            return Unit.INSTANCE;
        }));
    }

    public void initSounds() {
        soundPlayer = new PrefsHelper(this);
    }

    /** The interstitial that leaving the screen shows. */
    public void initAds() {
        // Uses the PrefsHelper from initSounds, so initSounds must run first or this throws
        // NullPointerException.
        soundPlayer.loadAd();
    }

    /**
     * Shows the page tapped in the grid (GridActivityColoringBook.selectedIndex); when none was
     * decoded (the grid's first cell), the first picture of the list.
     */
    public void selectFirstPicture(List<ColoringPage> list) {
        // The grid's static selectedIndex becomes currentImage, which redraw uses to index pages
        // for the name sound.
        currentImage = GridActivityColoringBook.selectedIndex;
        // The bitmap is decoded only when the grid left none; with an empty list, currentBitmap
        // stays null.
        if (ColoringAssets.currentBitmap == null && !list.isEmpty()) {
            ColoringAssets.currentBitmap = BitmapFactory.decodeResource(getResources(), list.get(0).drawable);
        }
        // Posted to the view's queue, so the first redraw runs after the current onCreate or
        // onResume call returns rather than inside it.
        drawingPicture.post(new InitialRedrawRunnable(this));
    }

    public void applyColor(int color) {
        currentColor = color;
        // Also stored in the static ColoringAssets.paintColor, which GraphDrawActivity resets as
        // well, so the value is shared across screens.
        ColoringAssets.paintColor = color;
    }

    public void applyBrush(int width) {
        currentBrush = width;
        // Mirrored into the static ColoringAssets.brushWidth, in the same way as the colour.
        ColoringAssets.brushWidth = width;
        for (int i = 0; i < brushes.getChildCount(); i++) {
            // With width 20, only the middle button is at alpha 1 and the others sit at 0.4.
            brushes.getChildAt(i).setAlpha(BRUSHES[i] == width ? 1f : 0.4f);
        }
    }

    public void refreshCanvas() {
        drawingPicture.invalidate();
    }

    /** The banner, unless the ad-free level was bought. */
    public void refreshAds() {
        initBase();
    }

    /**
     * Brings the drawing view up to date in one of the stages the redraw runnables post. With flag
     * false, the page is shown afresh (strokes and stickers go). Stage 0 (opening) plays the name
     * sound of page image, stage 2 (Draw) leaves sticker mode; position marks the palette colour.
     */
    public void redraw(int image, int position, int stage, boolean flag) {
        if (!flag) {
            // The page is reset from the shared ColoringAssets.currentBitmap, so whatever was last
            // decoded there is what shows.
            drawingPicture.setPage(ColoringAssets.currentBitmap);
        }
        // The bounds check and the 0 test keep pages without a name, or an image index past the
        // list, silent.
        if (stage == 0 && image < pages.size() && pages.get(image).sound != 0) {
            soundPlayer.play(pages.get(image).sound);
        }
        if (stage == 2) {
            drawingPicture.drawMode = true;
            stickerLayout.setVisibility(View.GONE);
        }
        // Every stage marks the palette again: the swatch at position gets alpha 1 and the rest
        // 0.5; a position outside the palette leaves every swatch dimmed.
        for (int i = 0; i < palette.getChildCount(); i++) {
            palette.getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
    }

    /**
     * Writes the picture as PNG into the set's folder and the gallery folder, then shares it.
     * Before Android 10 it first asks for the storage permission.
     */
    @Override
    public void save() {
        if (needsStoragePermission()) {
            Dialog dialog = new Dialog(this);
            // Nothing is saved on this tap; the dialog and PermissionLongClickListener take over
            // from here.
            showPermissionDialog(dialog, R.drawable.draw_allow, new PermissionLongClickListener(dialog, this));
            return;
        }
        // The category extra names the set's folder and art_ is the file name prefix; if the extra
        // is missing, null is passed.
        ArtStore.saveAndShare(this, drawingPicture.getPicture(), getIntent().getStringExtra("category"), "art_");
    }

    /** Back returns to the grid, which closed when this screen opened; the interstitial shows. */
    @Override
    public void onBackPressed() {
        // This screen is finished and a new grid started in its place; soundPlayer.showAd() then
        // requests the interstitial that initAds loaded.
        finish();
        startActivity(new Intent(this, GridActivityColoringBook.class));
        soundPlayer.showAd();
    }

    @Override
    public FrameLayout getAdContainer() {
        // The R.id.adView frame found in initViews, null until initViews has run.
        return adContainer;
    }
}
