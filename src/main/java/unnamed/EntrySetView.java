/*
 * Presents a HashStore's entries as a Set view. Each lookup or removal first asks the store for a
 * delegate map and, if there is one, forwards to that map's entry set. Otherwise it works on the
 * store's own arrays. Size and clear go straight to the store.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class EntrySetView extends AbstractSet<Map.Entry> {
    public final HashStore owner;

    public EntrySetView(HashStore store) {
        super();
        this.owner = store;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        HashStore store = this.owner;
        Map map = store.delegateOrNull();
        return (map != null) ? map.entrySet().iterator() : new EntryIterator(store);
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        Map map = this.owner.delegateOrNull();
        if (map != null)
            return map.entrySet().contains(o);
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)o;
            Object key = entry.getKey();
            int i = this.owner.indexOf(key);
            // An entry matches only when its key is present and the value stored at that index
            // equals the entry's value, so a key with a different value is not contained.
            if (i != -1 && ObjectUtil.equal(HashStore.valueAt(this.owner, i), entry.getValue()))
                return true;
        }
        return false;
    }

    @Override
    public final boolean remove(@CheckForNull Object o) {
        Map map = this.owner.delegateOrNull();
        if (map != null)
            return map.entrySet().remove(o);
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)o;
            if (this.owner.needsAllocation())
                return false;
            int mask = this.owner.hashMask();
            Object key1 = entry.getKey();
            Object value1 = entry.getValue();
            Object table = this.owner.table;
            Objects.requireNonNull(table);
            int[] entries = this.owner.entries;
            Objects.requireNonNull(entries);
            Object[] keys = this.owner.keys;
            Objects.requireNonNull(keys);
            Object[] values = this.owner.values;
            Objects.requireNonNull(values);
            int n = HashTables.removeEntry(key1, value1, mask, table, entries, keys, values);
            // A result of -1 returns false and leaves the count and the modification count
            // untouched.
            if (n == -1) {
                return false;
            }
            // After a hit, the store is given the freed index n through moveLastEntry. Its count
            // then drops by one and its modification count is incremented.
            this.owner.moveLastEntry(n, mask);
            this.owner.elementCount--;
            this.owner.incrementModCount();
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.owner.size();
    }

    @Override
    public final void clear() {
        this.owner.clear();
    }
}
