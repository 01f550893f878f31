/*
 * Sets up the graph drawing screen in a single onCreate and keeps its tool state in fields that
 * the drawing view and the listeners read. Colour reaches strokes through selectedColor, which
 * DrawingPicture_Graph reads at each touch down, and the static eraserMode controls erasing in the
 * same way. onCreate first resets the shared static state, then builds the slots, palette, tool
 * list and sticker strip, and finally shows the page given by the intent through redraw.
 */
package com.elvelio.preschool.kidscoloring.view.ui.graph;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.preschool.kidscoloring.R;

import java.util.Arrays;

import kotlin.Unit;

import unnamed.ActivitySetup;
import unnamed.ArtStore;
import unnamed.StorageSaveActivity;
import unnamed.ColorPickListener;
import unnamed.ColorSelectListener;
import unnamed.ColoringAssets;
import unnamed.DrawButtonClickListener;
import unnamed.PrefsHelper;
import unnamed.StickerAdapter;

/**
 * The half-picture (graph) drawing screen, a sibling of DrawActivity. It shows the graph grid's
 * page (extras "image": a resource id as text or a saved file, and "position") behind a
 * DrawingPicture_Graph. A palette colour goes into the selected colour slot (ColorSelectListener)
 * and is the colour strokes paint; the tool list holds the background (picked colours fill the
 * background until drawing starts) and the eraser (eraserMode); Draw leaves sticker mode and the eraser.
 * A tap in the sticker strip (StickerAdapter mode 2) puts a sticker on the picture.
 * Save writes the picture into getDir("graph") and getDir("gallery") and opens the share screen.
 */
public class GraphDrawActivity extends StorageSaveActivity implements View.OnClickListener {
    /** True while the eraser tool is on. */
    public static boolean eraserMode;
    /**
     * Boxed Integer, so Arrays.asList yields a List<Integer> for StickerAdapter.
     */
    static final Integer[] STICKERS = {R.drawable.draw_sticker_sun, R.drawable.draw_sticker_gift,
            R.drawable.draw_sticker_cloud, R.drawable.draw_sticker_ball};
    public DrawingPicture_Graph drawingPicture;
    public LinearLayout stickerLayout;
    public LinearLayout slotLayout;
    public View drawingFrame;
    public View backgroundLayout;
    public ImageView pageView;
    /**
     * Each tool icon takes selectedColor as its background when it is bound, so the icons change
     * only when this adapter is notified.
     */
    public RecyclerView.Adapter<?> adapter;
    public PrefsHelper soundPlayer;
    /**
     * Holds text that is either a resource id in decimal or a file path; redraw tells the two
     * apart by currentPosition.
     */
    public String currentImage;
    public int currentPosition;
    public int selectedColor;
    public int selectedSlot;
    /**
     * -1 means no tool has been chosen yet, so both icons start at half alpha.
     */
    public int selectedPosition = -1;
    public boolean isColorChanged;
    /**
     * Four slots, filled in onCreate from the first four palette colours; the palette must hold at
     * least four.
     */
    private final int[] slotColors = new int[4];

    public int[] slotColors() {
        // Returns the array itself, so callers can change slot colours in place.
        return slotColors;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new ActivitySetup().apply(this);
        setContentView(R.layout.activity_graph_draw);
        soundPlayer = new PrefsHelper(this);
        backgroundLayout = findViewById(R.id.graph_background);
        drawingFrame = findViewById(R.id.graph_frame);
        pageView = findViewById(R.id.graph_page);
        drawingPicture = findViewById(R.id.graph_picture);
        stickerLayout = findViewById(R.id.graph_sticker_layout);
        slotLayout = findViewById(R.id.graph_slots);
        // Static state left by an earlier visit is reset, so the screen opens drawing rather than
        // erasing and counts strokes from 0.
        eraserMode = false;
        ColoringAssets.strokeCount = 0;
        // The paint colour and both backgrounds start out white.
        ColoringAssets.paintColor = Color.WHITE;
        drawingFrame.setBackgroundColor(Color.WHITE);
        backgroundLayout.setBackgroundColor(Color.WHITE);
        // The slots start with the first palette colours; a tap selects a slot and its colour.
        for (int i = 0; i < slotColors.length; i++) {
            slotColors[i] = ContextCompat.getColor(this, ColoringAssets.paletteColors[i]);
            // Copied into a local so each lambda keeps its own slot index.
            int slot = i;
            addSwatch(slotLayout, slotColors[i]).setOnClickListener(v -> selectSlot(slot));
        }
        // Slot 0 is selected before any palette tap, so selectedColor holds a colour from the
        // start.
        selectSlot(0);
        ColorPickListener picker = new ColorSelectListener(this);
        LinearLayout palette = findViewById(R.id.graph_palette);
        for (int colorRes : ColoringAssets.paletteColors) {
            int color = ContextCompat.getColor(this, colorRes);
            // color is captured per swatch when the swatch is built.
            addSwatch(palette, color).setOnClickListener(v -> picker.onColorPicked(color, true, true));
        }
        RecyclerView tools = findViewById(R.id.graph_tools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ToolAdapter();
        tools.setAdapter(adapter);
        RecyclerView stickers = findViewById(R.id.graph_stickers);
        stickers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Mode 2 is passed for this screen's sticker strip; the callback calls soundPlayer.play()
        // and returns Unit to fit the Kotlin function type.
        stickers.setAdapter(new StickerAdapter(this, Arrays.asList(STICKERS), 2, () -> {
            soundPlayer.play();
            return Unit.INSTANCE;
        }));
        for (int id : new int[]{R.id.graph_back, R.id.graph_sticker, R.id.graph_save}) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.graph_draw).setOnClickListener(new DrawButtonClickListener(this));
        currentImage = getIntent().getStringExtra("image");
        currentPosition = getIntent().getIntExtra("position", 0);
        // With no image extra, the first built-in half page is used as its resource id in text;
        // position keeps its default of 0, so redraw treats the page as built-in.
        if (currentImage == null) {
            currentImage = String.valueOf(ColoringAssets.halfPages[0]);
        }
        // Stage 0 with flag false, the same as DrawActivity's opening; here neither value changes
        // anything, and the page is simply set.
        redraw(currentImage, currentPosition, 0, false);
    }

    private ImageView addSwatch(LinearLayout row, int color) {
        ImageView swatch = new ImageView(this);
        swatch.setImageResource(R.drawable.glow_swatch);
        swatch.setColorFilter(color);
        // Zero width with weight 1, so the swatches share the row evenly.
        row.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        return swatch;
    }

    /** Selects a colour slot: its colour paints the next strokes, and its swatch is marked. */
    public void selectSlot(int slot) {
        selectedSlot = slot;
        selectedColor = slotColors[slot];
        for (int i = 0; i < slotLayout.getChildCount(); i++) {
            // The selected slot gets an opaque highlight background and the others stay
            // transparent; selectSlot(2) marks only the third swatch.
            slotLayout.getChildAt(i).setBackgroundColor(i == slot ? 0xFFFFB300 : Color.TRANSPARENT);
        }
    }

    /**
     * Shows the page behind the drawing: a built-in half picture (its resource id as text) below
     * the pages' count, else a saved file. Stage and flag are DrawActivity's redraw steps; this
     * screen has one page layer, so each step shows the same page.
     */
    public void redraw(String image, int position, int stage, boolean flag) {
        // position, not the text, decides the kind of page: below halfPages.length the text is
        // parsed as an int resource id, otherwise it is decoded as a file path. With 12 half
        // pages, position 11 is built-in and 12 is the first saved picture.
        if (position < ColoringAssets.halfPages.length) {
            pageView.setImageResource(Integer.parseInt(image));
        } else {
            pageView.setImageBitmap(BitmapFactory.decodeFile(image));
        }
        // Only the drawing layer is redrawn; its strokes and stickers are kept.
        drawingPicture.invalidate();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.graph_back) {
            onBackPressed();
        } else if (id == R.id.graph_sticker) {
            stickerLayout.setVisibility(stickerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.graph_save) {
            save();
        }
    }

    /** Back returns to the graph grid, which closed when this screen opened. */
    @Override
    public void onBackPressed() {
        // This screen is finished and a new graph grid started in its place.
        finish();
        startActivity(new Intent(this, GraphGridActivity.class));
    }

    /**
     * Writes the picture (background, page, strokes, stickers) as PNG into the graph and gallery
     * folders, then shares it. Before Android 10 it first asks for the storage permission.
     */
    @Override
    public void save() {
        if (needsStoragePermission()) {
            Dialog dialog = new Dialog(this);
            // Nothing is saved on this tap; the dialog and PermissionLongClickListener take over
            // from here.
            showPermissionDialog(dialog, R.drawable.graph_allow, new PermissionLongClickListener(dialog, this));
            return;
        }
        // Captures the frame with all its child views, so the PNG has the frame's pixel size and
        // shows what is on screen.
        Bitmap bitmap = Bitmap.createBitmap(drawingFrame.getWidth(), drawingFrame.getHeight(), Bitmap.Config.ARGB_8888);
        drawingFrame.draw(new Canvas(bitmap));
        ArtStore.saveAndShare(this, bitmap, "graph", "graph_");
    }

    @Override
    public FrameLayout getAdContainer() {
        // This screen has no banner.
        return null;
    }

    /**
     * The tools: the background (second-to-last) and the eraser (last). Each shows the selected
     * colour behind its icon; the chosen one is fully opaque.
     */
    final class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int[] icons = {R.drawable.graph_background, R.drawable.graph_eraser};

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView icon = new ImageView(parent.getContext());
            // Each item is the parent's width divided by two, as read when the holder is created,
            // so the two tools fill the row.
            icon.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() / icons.length,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(icon) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView icon = (ImageView) holder.itemView;
            icon.setImageResource(icons[position]);
            // The background is selectedColor as of this bind; a later colour change shows only
            // after the adapter is notified.
            icon.setBackgroundColor(selectedColor);
            icon.setAlpha(position == selectedPosition ? 1.0f : 0.5f);
            icon.setOnClickListener(v -> {
                selectedPosition = position;
                // The last icon turns the eraser on, and tapping the background turns it off.
                eraserMode = position == icons.length - 1;
                // Rebinds every item, so the new choice gets full alpha and both icons show the
                // current colour.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return icons.length;
        }
    }
}
