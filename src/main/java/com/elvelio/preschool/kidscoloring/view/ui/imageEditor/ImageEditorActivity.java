/*
 * Builds the editor in onCreate. It first resets the shared ColoringAssets state that the drawing
 * view reads, then fills the tools bar with one generated button per palette colour, width,
 * pattern and texture. Each button plays a sound and then changes the brush, both in static fields
 * and on drawingPicture. The sticker strip and its toggle share the same soundPlayer, which
 * onDestroy releases. A picked photo arrives in onActivityResult and goes into the photo view
 * underneath, and save draws photo and then drawingPicture onto one bitmap, so the painting always
 * covers the photo.
 */
package com.elvelio.preschool.kidscoloring.view.ui.imageEditor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.preschool.kidscoloring.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import kotlin.Unit;
import unnamed.ActivitySetup;
import unnamed.BaseActivity;
import unnamed.ColoringAssets;
import unnamed.EditorPickerCallback;
import unnamed.PrefsHelper;
import unnamed.StickerAdapter;

/**
 * The photo editor. Its picker dialog gets a picture from the camera or the gallery through
 * ImagePickerActivity (request 100); the picture lies behind the transparent DrawingPicture_ImgEdit.
 * The tool bar paints over it with the palette colours, three widths, pattern brushes and
 * textures; the sticker strip adds stickers; save writes the whole picture as a PNG into the
 * gallery folder.
 */
public final class ImageEditorActivity extends BaseActivity {
    /** The running editor, which the drawing view needs before its first layout. */
    public static ImageEditorActivity instance;
    /** Whether strokes are painted with the pattern drawable named selectedPattern. */
    public static boolean patternMode;
    public static String selectedPattern;

    /**
     * WIDTHS and WIDTH_ICONS are matched by index, so both arrays must keep the same length; the
     * second button sets a brush width of 20.
     */
    static final int[] WIDTHS = {10, 20, 40};
    static final int[] WIDTH_ICONS = {R.drawable.editor_width_small, R.drawable.editor_width_medium, R.drawable.editor_width_large};
    /**
     * drawableId turns these names into drawable ids at run time, and getIdentifier gives 0 for a
     * name with no drawable.
     */
    static final String[] PATTERNS = {"editor_pattern_dots", "editor_pattern_squares"};
    /** Texture drawables; the empty name clears the texture. */
    static final String[] TEXTURES = {"editor_texture_1", "editor_texture_2", ""};
    /**
     * Boxed Integers let Arrays.asList give a list of ids; an int[] would become a single list
     * element.
     */
    static final Integer[] STICKERS = {R.drawable.draw_sticker_sun, R.drawable.draw_sticker_cloud, R.drawable.draw_sticker_ball, R.drawable.draw_sticker_gift};

    public PrefsHelper soundPlayer;
    public DrawingPicture_ImgEdit drawingPicture;
    public LinearLayout stickerLayout;
    public ImageView photo;
    public LinearLayout tools;
    public FrameLayout adView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new ActivitySetup().apply(this);
        // The drawing view sets itself up on its first size change only while progress is 0.
        instance = this;
        ColoringAssets.progress = 0;
        patternMode = false;
        // The brush starts as a plain colour brush, since patternMode was cleared above, using the
        // first palette colour.
        ColoringAssets.paintColor = ContextCompat.getColor(this, ColoringAssets.paletteColors[0]);
        soundPlayer = new PrefsHelper(this);
        setContentView(R.layout.activity_image_editor);
        adView = findViewById(R.id.adView);
        photo = findViewById(R.id.photo);
        drawingPicture = findViewById(R.id.drawingPicture);
        stickerLayout = findViewById(R.id.stickerLayout);
        tools = findViewById(R.id.tools);
        initBase();
        // The crop keeps the aspect of the drawing view (EditorPickerCallback reads these).
        drawingPicture.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            ColoringAssets.viewWidth = right - left;
            ColoringAssets.viewHeight = bottom - top;
        });

        // Each lambda captures its own resolved colour, so every colour button keeps the value it
        // was created with.
        for (int colorRes : ColoringAssets.paletteColors) {
            int color = ContextCompat.getColor(this, colorRes);
            addTool(new ColorDrawable(color), () -> {
                ColoringAssets.paintColor = color;
                patternMode = false;
                drawingPicture.setPathColor(color);
                drawingPicture.setDraw(true);
            });
        }
        for (int i = 0; i < WIDTHS.length; i++) {
            int width = WIDTHS[i];
            addTool(ContextCompat.getDrawable(this, WIDTH_ICONS[i]), () -> {
                // The width goes only into the shared ColoringAssets.brushWidth; unlike colours
                // and patterns, nothing is set on drawingPicture directly.
                ColoringAssets.brushWidth = width;
                drawingPicture.setDraw(true);
            });
        }
        for (String pattern : PATTERNS) {
            addTool(ContextCompat.getDrawable(this, drawableId(pattern)), () -> {
                patternMode = true;
                selectedPattern = pattern;
                drawingPicture.setPattern(pattern);
                drawingPicture.setDraw(true);
            });
        }
        for (String texture : TEXTURES) {
            // The empty texture name has no drawable to look up, so its button uses the
            // editor_texture_none icon.
            int icon = texture.isEmpty() ? R.drawable.editor_texture_none : drawableId(texture);
            addTool(ContextCompat.getDrawable(this, icon), () -> drawingPicture.setTexture(texture));
        }

        RecyclerView stickerList = findViewById(R.id.stickerList);
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Returning Unit.INSTANCE satisfies a Kotlin callback that returns Unit.
        stickerList.setAdapter(new StickerAdapter(this, Arrays.asList(STICKERS), 1, () -> {
            soundPlayer.play();
            return Unit.INSTANCE;
        }));
        findViewById(R.id.stickerButton).setOnClickListener(view -> {
            soundPlayer.play();
            // Toggles between VISIBLE and GONE; an INVISIBLE strip counts as not visible and is
            // turned back on.
            stickerLayout.setVisibility(stickerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.save).setOnClickListener(view -> save());
        // bundle is null only on a fresh start, so recreating the activity with saved state does
        // not open the picker again.
        if (bundle == null) {
            showPicker();
        }
    }

    private int drawableId(String name) {
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    /** Adds a button to the tool bar; colours, widths and patterns also end sticker moving. */
    private void addTool(Drawable icon, Runnable action) {
        ImageView tool = new ImageView(this);
        // Converts 48 dp to pixels; at a density of 2.0 this gives 96 px, with 8 px padding on
        // each side from size / 12.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        tool.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        tool.setPadding(size / 12, size / 12, size / 12, size / 12);
        tool.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tool.setImageDrawable(icon);
        tool.setOnClickListener(view -> {
            soundPlayer.play();
            action.run();
        });
        tools.addView(tool);
    }

    /** Shows the camera/gallery choice; cancelling it goes back to the custom-paint screen. */
    public void showPicker() {
        EditorPickerCallback callback = new EditorPickerCallback(this);
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_editor_picker);
        dialog.findViewById(R.id.pickCamera).setOnClickListener(new PrimaryOptionListener(dialog, callback));
        dialog.findViewById(R.id.pickGallery).setOnClickListener(new SecondaryOptionListener(dialog, callback));
        // Only a cancel of the dialog reaches onCancelled; the two option buttons go through their
        // own listeners.
        dialog.setOnCancelListener(d -> callback.onCancelled());
        dialog.show();
    }

    /** Shows the cropped picture that ImagePickerActivity returns in "path"; without one, cancels. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100) {
            return;
        }
        // A result other than RESULT_OK, a missing intent or an intent without "path" all lead to
        // the null branch.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("path") : null;
        if (uri == null) {
            new EditorPickerCallback(this).onCancelled();
            return;
        }
        // try-with-resources closes the stream. If openInputStream throws FileNotFoundException,
        // an IOException, it is caught below and the previous photo stays.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            photo.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes the picture with the painting and the stickers over it as a PNG into the gallery. */
    public void save() {
        // The output takes the drawing view's size, and the white fill shows wherever the photo
        // leaves areas transparent.
        Bitmap picture = Bitmap.createBitmap(drawingPicture.getWidth(), drawingPicture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        // Each view draws in its own coordinates from the canvas origin; photo goes first so the
        // painting lands on top.
        photo.draw(canvas);
        drawingPicture.draw(canvas);
        // The file is named by the current time in milliseconds, inside the private directory that
        // getDir("gallery") returns.
        File file = new File(getDir("gallery", MODE_PRIVATE), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, R.string.editor_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public FrameLayout getAdContainer() {
        return adView;
    }

    @Override
    protected void onDestroy() {
        // The sound helper is released before the base class tears the activity down.
        soundPlayer.release();
        super.onDestroy();
    }
}
