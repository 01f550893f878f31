/*
 * Tests the pixel-art design list and the drawing screen under Robolectric with native graphics.
 * Expected colours are read straight from the Grid/GridDesign<gridSize>.json asset, and views are
 * drawn into bitmaps and sampled at cell centres. Each design object holds one row, column and
 * Color key per numbered cell, and Color indexes ColoringAssets.paletteColors.
 * GridPixelArtActivity.gridSize is static and picks both the asset and the cell count, so a test
 * that changes it puts it back.
 */
package com.elvelio.preschool.kidscoloring.view.ui.pixelart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.preschool.kidscoloring.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ColoringAssets;
import unnamed.PixelGridView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelArtScreensTest {

    /**
     * Reads the asset for the current gridSize, so after a size change it loads the other file.
     */
    private static JSONArray designs() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
                .open("Grid/GridDesign" + GridPixelArtActivity.gridSize + ".json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("Grid");
        }
    }

    /** The drawn colour at the middle of a cell of a grid view. */
    private static int drawn(View grid, int row, int column) {
        // Runs pending work first, so layout and redraws are done before the view is drawn.
        shadowOf(getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
        grid.draw(new Canvas(bitmap));
        int n = GridPixelArtActivity.gridSize;
        // Samples the centre of the cell. With a 500-pixel-wide view and n=10, column 3 gives
        // x=(3.5)*500/10=175. Width and height are divided by n separately.
        return bitmap.getPixel((int) ((column + 0.5f) * grid.getWidth() / n), (int) ((row + 0.5f) * grid.getHeight() / n));
    }

    /** The colour a design's n-th cell has, and whether the grid draws it there. */
    private static void assertShows(View grid, JSONObject design, int cell) throws Exception {
        // Color<cell> is an index into the palette's colour resources, which are resolved here to
        // an ARGB value.
        int colour = ContextCompat.getColor(grid.getContext(), ColoringAssets.paletteColors[design.getInt("Color" + cell)]);
        assertEquals(colour, drawn(grid, design.getInt("row" + cell), design.getInt("column" + cell)));
    }

    private static PixelArtActivity open(int picture) {
        // grid_picture is the index of the design in the JSON array.
        PixelArtActivity activity = Robolectric.buildActivity(PixelArtActivity.class,
                new Intent().putExtra("grid_picture", picture)).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listShowsTheFilesDesignsAndOpensTheTappedOne() throws Exception {
        GridPixelArtActivity list = Robolectric.buildActivity(GridPixelArtActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView designs = list.findViewById(R.id.pixel_list);
        assertEquals(designs().length(), designs.getAdapter().getItemCount());
        // Only a holder that has already been laid out is returned, which setup and the idle above
        // make sure of.
        View item = designs.findViewHolderForAdapterPosition(1).itemView;
        // The first child of the item's parent layout is the grid view that shows the design.
        assertShows(((LinearLayout) item.findViewById(R.id.parent)).getChildAt(0), designs().getJSONObject(1), 0);

        item.findViewById(R.id.clicker).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(PixelArtActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("grid_picture", -1));

        list.findViewById(R.id.grid_size).performClick();
        // The size button switches the static to 15 and reloads the list from the 15 file, which
        // designs() now reads too.
        assertEquals(15, GridPixelArtActivity.gridSize);
        assertEquals(designs().length(), designs.getAdapter().getItemCount());
        // Puts the static back, since it would otherwise carry over into later tests.
        GridPixelArtActivity.gridSize = 10;
    }

    @Test
    public void aColourThenATapFillsTheCellAndMovesTheTick() {
        PixelArtActivity activity = open(0);
        activity.findViewById(R.id.color2).performClick();
        // Choosing colour 2 moves the tick from colour 1 to colour 2.
        assertNotNull(((ImageView) activity.findViewById(R.id.check2)).getDrawable());
        assertNull(((ImageView) activity.findViewById(R.id.check1)).getDrawable());

        PixelGridView board = activity.pixelGridView;
        float cell = board.getWidth() / (float) GridPixelArtActivity.gridSize;
        long now = SystemClock.uptimeMillis();
        // A single down event at 3.5 and 2.5 cell widths hits the centre of row 2, column 3, and
        // is enough to fill that cell.
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 3.5f * cell, 2.5f * cell, 0));
        assertEquals(ContextCompat.getColor(activity, R.color.color13), drawn(board, 2, 3));
        // The neighbouring cell in the same row must stay white.
        assertEquals(Color.WHITE, drawn(board, 2, 4));
    }

    @Test
    public void hintShowsTheDesignsCells() throws Exception {
        PixelArtActivity activity = open(0);
        JSONObject design = designs().getJSONObject(0);
        // Each cell has three keys, so a design with 30 keys has cells 0 to 9 and last is 9.
        int last = design.length() / 3 - 1;
        // Before the hint, the design's last cell is still white.
        assertEquals(Color.WHITE, drawn(activity.pixelGridView, design.getInt("row" + last), design.getInt("column" + last)));
        activity.findViewById(R.id.hint).performClick();
        assertShows(activity.pixelGridView, design, 0);
        assertShows(activity.pixelGridView, design, last);
    }

    @Test
    public void hintButtonStopsBouncingWhenTheScreenCloses() {
        Robolectric.buildActivity(PixelArtActivity.class, new Intent().putExtra("grid_picture", 0)).setup().destroy();
        // Runs three seconds of the looper, so any work already due for the destroyed screen has
        // run and no repeating task can reschedule itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Nothing is left to run for the closed screen.
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void prevAndNextWrapAround() throws Exception {
        PixelArtActivity activity = open(0);
        JSONArray designs = designs();
        LinearLayout preview = activity.findViewById(R.id.picture_container);
        activity.findViewById(R.id.prev).performClick();
        // Prev from design 0 wraps to the last design, and next then wraps back to design 0.
        assertShows(preview.getChildAt(0), designs.getJSONObject(designs.length() - 1), 0);
        activity.findViewById(R.id.next).performClick();
        assertShows(preview.getChildAt(0), designs.getJSONObject(0), 0);
    }
}
