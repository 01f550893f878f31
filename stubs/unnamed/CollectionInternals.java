// Stands in for Guava's collection internals (immutable collections, compact hash map, checks) and its aggregate future.
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** An immutable collection: its iterator cannot remove, and add and remove throw. */
abstract class FixedCollection<E> extends AbstractCollection<E> {
    public abstract Iterator<E> readOnlyIterator();

    public FixedList<E> asList() {
        Object[] elements = toArray();
        return FixedList.fromArray(elements, elements.length);
    }
}

/** An immutable list of an array's first elements. */
class FixedList<E> extends FixedCollection<E> implements List<E> {
    final List<E> list;

    @SuppressWarnings("unchecked")
    FixedList(Object[] elements, int size) {
        list = Collections.unmodifiableList(Arrays.asList((E[]) Arrays.copyOf(elements, size)));
    }

    static <E> FixedList<E> fromArray(Object[] elements, int size) {
        return new FixedList<>(elements, size);
    }

    @Override public Iterator<E> readOnlyIterator() { return list.iterator(); }

    @Override public Iterator<E> iterator() { return list.iterator(); }

    @Override public int size() { return list.size(); }

    @Override public E get(int index) { return list.get(index); }

    @Override public E set(int index, E element) { return list.set(index, element); }

    @Override public void add(int index, E element) { list.add(index, element); }

    @Override public E remove(int index) { return list.remove(index); }

    @Override public boolean addAll(int index, Collection<? extends E> c) { return list.addAll(index, c); }

    @Override public int indexOf(Object o) { return list.indexOf(o); }

    @Override public int lastIndexOf(Object o) { return list.lastIndexOf(o); }

    @Override public ListIterator<E> listIterator() { return list.listIterator(); }

    @Override public ListIterator<E> listIterator(int index) { return list.listIterator(index); }

    @Override public List<E> subList(int from, int to) { return list.subList(from, to); }

    @Override public FixedList<E> asList() { return this; }

    @Override public boolean equals(Object o) { return list.equals(o); }

    @Override public int hashCode() { return list.hashCode(); }
}

/** An immutable hash set: elements in order, and an open-addressed table probed from the smeared hash. */
final class TableSet<E> extends ImmutableSet<E> {
    static final TableSet<Object> EMPTY = new TableSet<>(new Object[0], 0, new Object[1], 0, 0);

    final Object[] elements;
    final int hash;
    final Object[] table;
    final int mask;
    final int size;

    TableSet(Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(Object o) {
        if (o == null) return false;
        for (int probe = HashMixer.smear(o.hashCode()); ; probe++) {
            Object candidate = table[probe & mask];
            if (candidate == null) return false;
            if (candidate.equals(o)) return true;
        }
    }

    @Override public int size() { return size; }

    @Override public Iterator<E> readOnlyIterator() { return FixedList.<E>fromArray(elements, size).iterator(); }

    @Override public int hashCode() { return hash; }
}

final class SingleElementSet<E> extends ImmutableSet<E> {
    final E element;

    @SuppressWarnings("unchecked")
    SingleElementSet(Object element) {
        this.element = (E) element;
    }

    SingleElementSet(Object element, int hash) {
        this(element);
    }

    @Override public boolean contains(Object o) { return element.equals(o); }

    @Override public int size() { return 1; }

    @Override public Iterator<E> readOnlyIterator() { return Collections.singleton(element).iterator(); }

    @Override public int hashCode() { return element.hashCode(); }
}

/** An iterator that cannot remove. */
abstract class ReadOnlyIterator implements Iterator<Object> {
    ReadOnlyIterator(int unused) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

final class ElementChecks {
    static Object checkNotNull(Object element, int index) {
        if (element == null) throw new NullPointerException("at index " + index);
        return element;
    }
}

final class HashMixer {
    /** Spreads the bits of a hash code so that table masks see the high bits too. */
    static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}

final class Checks {
    static void checkArgument(boolean expression, String message) {
        if (!expression) throw new IllegalArgumentException(message);
    }

    static int checkPositionIndex(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}

final class SetUtil {
    static int hashCodeOf(Set<?> set) {
        int hash = 0;
        for (Object o : set) hash += o != null ? o.hashCode() : 0;
        return hash;
    }
}

final class ObjectUtil {
    static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

/**
 * A hash map that keeps its entries in a delegate LinkedHashMap. Its compact array storage (table,
 * entries, keys, values) is never allocated, so needsAllocation() stays true and indexOf finds nothing.
 */
class HashStore extends AbstractMap<Object, Object> {
    Object table;
    int[] entries;
    Object[] keys;
    Object[] values;
    int elementCount;
    int modCount;
    final Map<Object, Object> delegate = new LinkedHashMap<>();

    Map<Object, Object> delegateOrNull() {
        return delegate;
    }

    boolean needsAllocation() {
        return table == null;
    }

    int hashMask() {
        // Fixed at 0 here; Guava's compact hash map derives its mask from its table size, as a
        // power of two less one.
        return 0;
    }

    int indexOf(Object key) {
        return -1;
    }

    static Object valueAt(HashStore store, int index) {
        // Reads values without a check, and nothing here allocates values, so any call throws
        // NullPointerException, where Guava's map returns the value stored at that slot.
        return store.values[index];
    }

    void moveLastEntry(int index, int mask) {
        // Guava moves the last entry into the freed slot; here every call throws, so any caller
        // that reaches it fails.
        throw new IllegalStateException("array storage is not allocated");
    }

    void incrementModCount() {
        modCount++;
    }

    @Override public Object put(Object key, Object value) { incrementModCount(); return delegate.put(key, value); }

    @Override public int size() { return delegate.size(); }

    @Override public void clear() { incrementModCount(); delegate.clear(); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public Set<Map.Entry<Object, Object>> entrySet() { return (Set) new EntrySetView(this); }
}

/** Iterates the entries of a HashStore. */
class EntryIterator implements Iterator<Map.Entry> {
    final Iterator<Map.Entry<Object, Object>> entries;

    EntryIterator(HashStore store) {
        entries = store.delegate.entrySet().iterator();
    }

    @Override public boolean hasNext() { return entries.hasNext(); }

    @Override public Map.Entry next() { return entries.next(); }

    @Override public void remove() { entries.remove(); }
}

final class HashTables {
    /** Index of the removed entry, or -1; HashStore allocates no array storage, so there is none to find. */
    static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        return -1;
    }
}

/** Completes with the values of its futures once every one of them has completed. */
class AggregateFuture extends CompletableFuture<List<Object>> {
    final AtomicInteger remaining;

    AggregateFuture(int count) {
        remaining = new AtomicInteger(count);
    }

    static void processCompleted(AggregateFuture aggregate, FixedCollection futures) {
        // Nothing is reported until the count reaches zero, so a failed future fails the aggregate
        // only after all of them have completed, and then the first failure in collection order
        // wins; Guava's allAsList fails at the first failure to arrive.
        if (aggregate.remaining.decrementAndGet() > 0) return;
        List<Object> values = new ArrayList<>();
        for (Object future : futures) {
            try {
                values.add(((Future<?>) future).get());
            } catch (ExecutionException e) {
                aggregate.completeExceptionally(e.getCause());
                return;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                aggregate.completeExceptionally(e);
                return;
            }
        }
        aggregate.complete(values);
    }
}
