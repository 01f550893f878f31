/*
 * Static helpers: a four-int sum that wraps on overflow, and an empty ArrayList factory.
 */
package unnamed;

import java.util.ArrayList;

public final class IntUtils {
    public static int sum(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    public static <T> ArrayList<T> newEmptyList() {
        ArrayList<T> arrayList = new ArrayList<>();
        arrayList.clear();
        return arrayList;
    }
}
