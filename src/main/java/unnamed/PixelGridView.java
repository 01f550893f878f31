/*
 * Each onDraw paints three layers over a white background: the fixed picture cells, then the cells
 * painted by touch, then inset hint dots, with the grid lines drawn last. Touch input goes into
 * painted, a row-major array of palette indices. That array is created on the first touch and
 * dropped whenever the grid size changes. Palette colours are resolved from resources once in the
 * constructor, so drawing only indexes an int array.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elvelio.preschool.kidscoloring.view.ui.pixelart.PixelArtActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A square grid of numRows x numColumns cells drawn in the palette colours
 * (ColoringAssets.paletteColors; colour 8 is an empty, white cell). With a picture set it shows
 * that picture; without one it is a drawing board, where a touch colours the touched cell with
 * the selected colour (ColoringAssets.scrollOffset; white, that is erased, while isDrawing).
 * While PixelArtActivity.hintOn, each cell of the hint picture shows a dot of its colour.
 */
public class PixelGridView extends View {
    private static final int EMPTY = 8;
    /**
     * Resolved colour ints in the same order as ColoringAssets.paletteColors, so a cell's colour
     * index reads straight from this array.
     */
    private final int[] palette = new int[ColoringAssets.paletteColors.length];
    private final Paint paint = new Paint();
    private int numRows;
    private int numColumns;
    private ArrayList<PixelCell> picture;
    private ArrayList<PixelCell> hintPicture;
    /**
     * Row-major: cell (row, column) sits at row * numColumns + column. It stays null until the
     * first touch on a board without a picture.
     */
    private int[] painted;

    public PixelGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < palette.length; i++) {
            palette[i] = ContextCompat.getColor(context, ColoringAssets.paletteColors[i]);
        }
    }

    public int getNumRows() {
        return numRows;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
        // Dropping the painted cells stops an array laid out for the old width being read with the
        // new one; for example, going from 4 to 5 columns would shift every cell after the first
        // row.
        painted = null;
        invalidate();
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        painted = null;
        invalidate();
    }

    public void setPicture(ArrayList<PixelCell> picture) {
        this.picture = picture;
        invalidate();
    }

    public void setHintPicture(ArrayList<PixelCell> hintPicture) {
        this.hintPicture = hintPicture;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here refuses the whole gesture, so its later move events are not
        // delivered to this view either.
        if (picture != null || numRows <= 0 || numColumns <= 0) {
            return false;
        }
        // The touch is scaled to a cell index; for example, y 250 on a 1000 px high view with 16
        // rows gives row 4. A touch at or past the bottom or right edge gives an index of numRows
        // or numColumns, which the check below drops.
        int row = (int) (event.getY() * numRows / getHeight());
        int column = (int) (event.getX() * numColumns / getWidth());
        if (row >= 0 && row < numRows && column >= 0 && column < numColumns) {
            if (painted == null) {
                // The array is allocated at the current size and filled with EMPTY, so untouched
                // cells draw white.
                painted = new int[numRows * numColumns];
                Arrays.fill(painted, EMPTY);
            }
            // Every event of a drag overwrites the cell it lands in, so dragging leaves a trail; a
            // fast drag can skip cells that fall between events.
            painted[row * numColumns + column] = ColoringAssets.isDrawing ? EMPTY : ColoringAssets.scrollOffset;
            invalidate();
        }
        // Returning true even outside the grid keeps the gesture's later events coming to this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (numRows <= 0 || numColumns <= 0) {
            return;
        }
        // Float cell sizes spread any leftover pixels across the cells instead of leaving a strip
        // at the right or bottom.
        float cellWidth = getWidth() / (float) numColumns;
        float cellHeight = getHeight() / (float) numRows;
        // The background is cleared to the empty colour, so cells that no layer draws show white.
        canvas.drawColor(palette[EMPTY]);
        if (picture != null) {
            for (PixelCell cell : picture) {
                fill(canvas, cell.row, cell.column, cell.color, cellWidth, cellHeight, 0f);
            }
        }
        // setPicture does not clear painted, so cells painted before a picture was set still draw
        // over it.
        if (painted != null) {
            for (int i = 0; i < painted.length; i++) {
                // The index is turned back into a cell; for example, with 5 columns, i 12 is row
                // 2, column 2.
                fill(canvas, i / numColumns, i % numColumns, painted[i], cellWidth, cellHeight, 0f);
            }
        }
        // hintOn is a static field read on each draw, so a change to it shows only at the next
        // redraw.
        if (PixelArtActivity.hintOn && hintPicture != null) {
            for (PixelCell cell : hintPicture) {
                if (cell.color != EMPTY) {
                    // An inset of 0.3 on each side leaves the middle 40% of the cell as the hint
                    // dot; empty cells get no dot.
                    fill(canvas, cell.row, cell.column, cell.color, cellWidth, cellHeight, 0.3f);
                }
            }
        }
        // Grid lines use palette entry 11 with the paint's default width. They are drawn last so
        // they sit over every fill.
        paint.setColor(palette[11]);
        // The <= bound draws numColumns + 1 lines, so the left and right edges of the view get a
        // line too.
        for (int c = 0; c <= numColumns; c++) {
            canvas.drawLine(c * cellWidth, 0, c * cellWidth, getHeight(), paint);
        }
        for (int r = 0; r <= numRows; r++) {
            canvas.drawLine(0, r * cellHeight, getWidth(), r * cellHeight, paint);
        }
    }

    /** Fills a cell, less the given share of its size on each side. */
    private void fill(Canvas canvas, int row, int column, int color, float cellWidth, float cellHeight, float inset) {
        // color must be a valid index into palette, or this throws ArrayIndexOutOfBoundsException.
        paint.setColor(palette[color]);
        canvas.drawRect((column + inset) * cellWidth, (row + inset) * cellHeight,
                (column + 1 - inset) * cellWidth, (row + 1 - inset) * cellHeight, paint);
    }
}
