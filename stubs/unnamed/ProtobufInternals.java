// Stands in for protobuf-lite's internals: field descriptors, small sorted map, list schema, unsafe access.
package unnamed;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Describes one field: its type a(), its number zza() and whether it repeats d(). */
interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    FieldType a();

    int zza();

    boolean d();
}

/** Java types of field values; FieldSet's type check depends on this order. */
enum WireFormat { INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE }

enum FieldType {
    DOUBLE(WireFormat.DOUBLE);

    final WireFormat i;

    FieldType(WireFormat javaType) {
        this.i = javaType;
    }
}

/**
 * A map sorted by key that keeps its first entries in an array list (b() of them, read by c(i))
 * and the rest in the sorted overflow map k.
 */
class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    final int arraySize;
    final List<Map.Entry<K, V>> entries = new ArrayList<>();
    Map<K, V> k = new TreeMap<>();
    boolean immutable;

    SmallSortedMap(int arraySize) {
        this.arraySize = arraySize;
    }

    int b() {
        return entries.size();
    }

    Map.Entry<K, V> c(int index) {
        return entries.get(index);
    }

    /** Makes the map immutable. */
    void a() {
        if (!immutable) {
            k = Collections.unmodifiableMap(k);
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
        if (low == entries.size() && (low == arraySize || !k.isEmpty())) return k.put(key, value);
        if (entries.size() == arraySize) {
            Map.Entry<K, V> last = entries.remove(arraySize - 1);
            k.put(last.getKey(), last.getValue());
        }
        entries.add(low, new AbstractMap.SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                List<Map.Entry<K, V>> all = new ArrayList<>(entries);
                all.addAll(k.entrySet());
                return Collections.unmodifiableList(all).iterator();
            }

            @Override
            public int size() {
                return entries.size() + k.size();
            }
        };
    }
}

class ArraySmallSortedMap extends SmallSortedMap {
    ArraySmallSortedMap(int arraySize) {
        super(arraySize);
    }
}

final class vj4 {
    static final Charset a = StandardCharsets.UTF_8;
}

/** An immutable byte string value. */
abstract class ni4 {
}

/** An enum value. */
interface oj4 {
}

/** A message value. */
interface rk4 {
}

final class e5 {
    static final Iterable<Map.Entry> o = Collections.emptySet();
}

/** Reads, merges and freezes the repeated field at an offset of a message. */
abstract class ListSchema {
    abstract <E> List<E> getMutableList(Object message, long offset);

    abstract <E> void mergeList(Object message, Object other, long offset);

    abstract void makeImmutable(Object message, long offset);
}

/** A list that can be frozen: zza() is whether it is still modifiable, b(n) a mutable copy, a() freezes it. */
interface ProtobufList<E> extends List<E> {
    boolean zza();

    ProtobufList<E> b(int capacity);

    void a();
}

/** Raw field access by offset. */
final class UnsafeUtil {
    static final sun.misc.Unsafe UNSAFE;
    static final Accessor c = new Accessor();

    static {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static Object o(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    static final class Accessor {
        void E(Object target, long offset, Object value) {
            UNSAFE.putObject(target, offset, value);
        }
    }
}
