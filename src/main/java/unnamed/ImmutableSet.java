/*
 * Base for sets that cannot change after they are built, with a factory that fills an
 * open-addressed hash table from an array. For zero elements the factory returns the shared empty
 * set, for one a single-element set, and otherwise a TableSet after removing duplicates in place.
 * asList caches a list of the elements, and equality compares size and containment.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class ImmutableSet<E> extends FixedCollection<E> implements Set<E> {
    public static final int DEFAULT_FLAGS;

    @CheckForNull
    public transient FixedList<E> asListCache;

    @Override
    public Iterator iterator() {
        return readOnlyIterator();
    }

    public boolean isHashCodeFast() {
        return this instanceof TableSet;
    }

    @Override
    public FixedList<E> asList() {
        FixedList<E> list = asListCache;
        if (list == null)
            list = createAsList();
        asListCache = list;
        return list;
    }

    public FixedList<E> createAsList() {
        Object[] elements = toArray();
        return FixedList.fromArray(elements, elements.length);
    }

    public static <E> ImmutableSet<E> constructFromArray(int n, Object... elements) {
        if (n == 0) {
            return (ImmutableSet<E>) TableSet.EMPTY;
        }
        if (n == 1) {
            Object element = elements[0];
            Objects.requireNonNull(element);
            return new SingleElementSet<>(element);
        }
        int tableSize = chooseTableSize(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniqueCount = 0;
        for (int index = 0; index < n; index++) {
            Object element = elements[index];
            ElementChecks.checkNotNull(element, index);
            int elementHash = element.hashCode();
            // open addressing: probe until a free slot or an equal element is found
            for (int probe = HashMixer.smear(elementHash); ; probe++) {
                int slot = probe & mask;
                Object existing = table[slot];
                if (existing == null) {
                    // Unique elements are compacted to the front of the caller's array, so that
                    // array is overwritten. The set's hash is the sum of the unique elements'
                    // hashes.
                    elements[uniqueCount] = element;
                    table[slot] = element;
                    hashCode += elementHash;
                    uniqueCount++;
                    break;
                }
                if (existing.equals(element)) {
                    break;
                }
            }
        }
        // Slots past the unique count are nulled so the tail holds no stale duplicates.
        Arrays.fill(elements, uniqueCount, n, null);
        if (uniqueCount == 1) {
            Object element = elements[0];
            Objects.requireNonNull(element);
            return new SingleElementSet<>(element, hashCode);
        }
        // too many duplicates: rebuild with a smaller table
        if (chooseTableSize(uniqueCount) < tableSize / 2) {
            return constructFromArray(uniqueCount, elements);
        }
        int length = elements.length;
        // The array is trimmed only when it would be more than a quarter empty. For length 8 the
        // threshold is 4 + 2 = 6, so 5 unique elements are copied and 6 keep the original array.
        Object[] uniqueElements = uniqueCount < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniqueCount) : elements;
        return new TableSet<>(uniqueElements, hashCode, table, mask, uniqueCount);
    }

    public static int chooseTableSize(int k) {
        k = Math.max(k, 2);
        if (k < 751619276) {
            int m;
            // Starts at the largest power of two not above k-1 and doubles until k fits under 70
            // percent. For k = 5, m starts at 4, and 2.8 < 5 gives 8, where 5.6 >= 5 stops the
            // loop.
            for (m = Integer.highestOneBit(k - 1); m * 0.7D < k; m += m);
            return m;
        }
        // Beyond the loop's range the size is capped at 2^30, and counts of 2^30 or more fail the
        // check.
        Checks.checkArgument((k < 1073741824), "collection too large");
        return 1073741824;
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
        boolean fastHashes;
        if (object == this)
            return true;
        boolean matches = object instanceof ImmutableSet;
        boolean result = false;
        if (matches && isHashCodeFast() && ((ImmutableSet)object).isHashCodeFast()) {
            fastHashes = true;
        } else {
            fastHashes = false;
        }
        if (fastHashes && hashCode() != object.hashCode())
            return false;
        if (object == this)
            return true;
        if (object instanceof Set) {
            Set set = (Set)object;
            try {
                matches = true;
                // A NullPointerException or ClassCastException from the containment check is
                // caught, leaving the result false.
                if (size() != set.size() || !containsAll(set))
                    matches = false;
                result = matches;
            } catch (NullPointerException nullPointerException) {
            } catch (ClassCastException classCastException) {
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return SetUtil.hashCodeOf(this);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
