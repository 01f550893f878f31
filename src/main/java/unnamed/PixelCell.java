/*
 * A plain mutable value. The fields are public and not final, so code holding a picture list can
 * move or recolour a cell in place; PixelGridView reads row and column as grid indices.
 */
package unnamed;

/**
 * One cell of a pixel-art picture: its row, its column and its colour, an index into
 * ColoringAssets.paletteColors (8 is an empty, white cell).
 */
public class PixelCell {
    public int row;
    public int column;
    public int color;

    public PixelCell(int row, int column, int color) {
        this.row = row;
        this.column = column;
        this.color = color;
    }
}
