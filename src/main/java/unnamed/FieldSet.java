/*
 * Holds field values keyed by descriptors in a sorted map and checks each value against its
 * descriptor's Java type before storing it. setField is the only write path here: it checks a
 * scalar, or copies a repeated field's list and checks each element. clone rebuilds a new set
 * through setField, and equals and hashCode depend only on the stored map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FieldSet<T extends FieldDescriptor<T>> {
    public static final int ZERO;
    public final SmallSortedMap<T, Object> fields;
    public boolean hasLazyField;
    public boolean immutable;

    public FieldSet() {
        this.fields = new ArraySmallSortedMap(16);
    }

    /**
     * Makes the new map immutable and sets the flag, so this instance starts out frozen and empty.
     */
    public FieldSet(boolean isImmutable) {
        this.fields = new ArraySmallSortedMap(0);
        if (!this.immutable) {
            this.fields.makeImmutable();
            this.immutable = true;
        }
        if (!this.immutable) {
            this.fields.makeImmutable();
            this.immutable = true;
        }
    }

    public static final void checkFieldValue(FieldDescriptor<?> fieldDescriptor, Object obj) {
        FieldType type = fieldDescriptor.getLiteType();
        // A null value throws here, before any type check runs.
        Objects.requireNonNull(obj);
        typeCheck:
        {
            boolean z;
            // Each ordinal admits only the classes named in its case, e.g. ordinal 1 only Long, so
            // an Integer for such a field falls through to the exception below.
            switch (type.javaType.ordinal()) {
                case 0:
                    z = obj instanceof Integer;
                    break;
                case 1:
                    z = obj instanceof Long;
                    break;
                case 2:
                    z = obj instanceof Float;
                    break;
                case 3:
                    z = obj instanceof Double;
                    break;
                case 4:
                    z = obj instanceof Boolean;
                    break;
                case 5:
                    z = obj instanceof String;
                    break;
                case 6:
                    // Case 6 accepts either a ByteString or a raw byte array.
                    if (!(obj instanceof ByteString) && !(obj instanceof byte[])) {
                        break typeCheck;
                    }
                    return;
                case 7:
                    // Case 7 accepts either an Integer or an EnumLite.
                    if (!(obj instanceof Integer) && !(obj instanceof EnumLite)) {
                        break typeCheck;
                    }
                    return;
                case 8:
                    if (obj instanceof MessageLite) {
                        return;
                    }
                    break typeCheck;
                // An ordinal above 8 accepts no value at all.
                default:
                    break typeCheck;
            }
            if (z) {
                return;
            }
        }
        // The message reports the field number, the expected Java type and the actual class name
        // of the value.
        throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", Integer.valueOf(fieldDescriptor.getNumber()), fieldDescriptor.getLiteType().javaType, obj.getClass().getName()));
    }

    @Override
    public final Object clone() {
        // The copy comes from the default constructor, so it is mutable even when this set is
        // immutable; the immutable flag is not carried over.
        FieldSet fieldSet = new FieldSet();
        for (int i = 0; i < this.fields.getNumArrayEntries(); i++) {
            Map.Entry<T, Object> entry = this.fields.getArrayEntryAt(i);
            // Going through setField checks each value again and gives every repeated field its
            // own list copy.
            fieldSet.setField(entry.getKey(), entry.getValue());
        }
        // Entries in the overflow map overflowEntries are copied as well as the array entries.
        for (Map.Entry entry : this.fields.overflowEntries.isEmpty() ? Collections.<Map.Entry>emptySet() : this.fields.overflowEntries.entrySet()) {
            fieldSet.setField((FieldDescriptor) entry.getKey(), entry.getValue());
        }
        fieldSet.hasLazyField = this.hasLazyField;
        return fieldSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // The hasLazyField and immutable flags play no part; only the map entries are compared.
        return this.fields.equals(((FieldSet) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    /**
     * Repeated fields (t.isRepeated()) must receive a List, and each element is checked. The list is
     * copied so later changes to the caller's list don't alter the stored value.
     */
    public final void setField(T t, Object obj) {
        Object list;
        if (!t.isRepeated()) {
            // A scalar value is checked, then stored as given, without a copy.
            checkFieldValue(t, obj);
        } else if (obj instanceof List) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll((List) obj);
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // A wrong-typed element throws before put, so any existing entry for this field
                // stays as it was.
                checkFieldValue(t, arrayList.get(i));
            }
            list = arrayList;
            this.fields.put(t, list);
            return;
        } else {
            // A repeated field given anything other than a List is rejected.
            throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
        }
        list = obj;
        this.fields.put(t, list);
    }

    static {
        ZERO = 0;
        new FieldSet(true);
    }
}
