// Stands in for the Kotlin/compiler string helpers that the code calls for concatenation.
package unnamed;

/** String building helpers. */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
