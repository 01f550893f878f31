// Stands in for protobuf-lite's internals: field descriptors, small sorted map, list schema, unsafe access.
package unnamed;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Describes one field: its type, its number and whether it repeats. */
interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    FieldType getLiteType();

    int getNumber();

    boolean isRepeated();
}

/** Java types of field values; FieldSet's type check depends on this order. */
enum JavaType { INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE }

enum FieldType {
    DOUBLE(JavaType.DOUBLE);

    final JavaType javaType;

    FieldType(JavaType javaType) {
        this.javaType = javaType;
    }
}

/**
 * A map sorted by key that keeps its first entries in an array list (getNumArrayEntries() of them,
 * read by getArrayEntryAt(i)) and the rest in the sorted overflow map overflowEntries.
 */
class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    final int arraySize;
    final List<Map.Entry<K, V>> entries = new ArrayList<>();
    Map<K, V> overflowEntries = new TreeMap<>();
    boolean immutable;

    SmallSortedMap(int arraySize) {
        this.arraySize = arraySize;
    }

    int getNumArrayEntries() {
        return entries.size();
    }

    Map.Entry<K, V> getArrayEntryAt(int index) {
        return entries.get(index);
    }

    /** Makes the map immutable. */
    void makeImmutable() {
        if (!immutable) {
            overflowEntries = Collections.unmodifiableMap(overflowEntries);
            immutable = true;
        }
    }

    @Override
    public V put(K key, V value) {
        if (immutable) throw new UnsupportedOperationException();
        int low = 0, high = entries.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(entries.get(mid).getKey());
            if (cmp == 0) return entries.get(mid).setValue(value);
            if (cmp < 0) high = mid; else low = mid + 1;
        }
        if (low == entries.size() && (low == arraySize || !overflowEntries.isEmpty())) return overflowEntries.put(key, value);
        if (entries.size() == arraySize) {
            Map.Entry<K, V> last = entries.remove(arraySize - 1);
            overflowEntries.put(last.getKey(), last.getValue());
        }
        // The stub stores entries as plain SimpleEntry objects, whose setValue never checks
        // immutable. Values can still be changed through the entry set after makeImmutable,
        // whereas protobuf's entries throw an UnsupportedOperationException there.
        entries.add(low, new AbstractMap.SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                List<Map.Entry<K, V>> all = new ArrayList<>(entries);
                all.addAll(overflowEntries.entrySet());
                // Protobuf's SmallSortedMap gives an entry iterator that supports remove. This
                // stub's iterator is an unmodifiable snapshot, so clear() and remove() of a
                // present key (both inherited from AbstractMap) throw an
                // UnsupportedOperationException here.
                return Collections.unmodifiableList(all).iterator();
            }

            @Override
            public int size() {
                return entries.size() + overflowEntries.size();
            }
        };
    }
}

class ArraySmallSortedMap extends SmallSortedMap {
    ArraySmallSortedMap(int arraySize) {
        super(arraySize);
    }
}

/** An immutable byte string value. */
abstract class ByteString {
}

/** An enum value. */
interface EnumLite {
}

/** A message value. */
interface MessageLite {
}

/** Reads, merges and freezes the repeated field at an offset of a message. */
abstract class ListSchema {
    abstract <E> List<E> getMutableList(Object message, long offset);

    abstract <E> void mergeList(Object message, Object other, long offset);

    abstract void makeImmutable(Object message, long offset);
}

/** A list that can be frozen. */
interface ProtobufList<E> extends List<E> {
    boolean isModifiable();

    ProtobufList<E> mutableCopyWithCapacity(int capacity);

    void makeImmutable();
}

/** Raw field access by offset. */
final class UnsafeUtil {
    static final sun.misc.Unsafe UNSAFE;

    static {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
