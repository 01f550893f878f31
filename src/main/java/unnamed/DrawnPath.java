/*
 * A record of one finished stroke: the constructor copies its five arguments into final fields and
 * nothing else changes them. The Path is kept by reference, so later edits to that Path object
 * still show in this stroke.
 */
package unnamed;

import android.graphics.Path;

/**
 * One finished stroke of the photo editor: its path, colour and width, and the pattern drawable
 * it is painted with when usePattern is set.
 */
public final class DrawnPath {
    public final Path path;
    public final int color;
    public final int strokeWidth;
    public final boolean usePattern;
    public final String pattern;

    public DrawnPath(Path path, int color, int strokeWidth, boolean usePattern, String pattern) {
        this.path = path;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.usePattern = usePattern;
        this.pattern = pattern;
    }
}
