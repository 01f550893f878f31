/*
 * An immutable pair of resource ids; callers must check sound against 0 before playing it.
 */
package unnamed;

/** One built-in page of the current set: its drawable and its name sound (0 when it has none). */
public final class ColoringPage {
    public final int drawable;
    public final int sound;

    public ColoringPage(int drawable, int sound) {
        this.drawable = drawable;
        this.sound = sound;
    }
}
