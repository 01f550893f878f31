package unnamed;

import java.util.List;

public final class RepeatedFieldAccessor extends ListSchema {
    @Override
    public final <E> List<E> getMutableList(Object obj, long j) {
        ProtobufList protobufList = (ProtobufList) UnsafeUtil.getObject(obj, j);
        // When isModifiable() is false, the list is replaced by a mutable copy with capacity 10 if
        // empty, or twice the size otherwise (4 gives 8). The result is written back into the field.
        if (!protobufList.isModifiable()) {
            int size = protobufList.size();
            protobufList = protobufList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
            UnsafeUtil.putObject(obj, j, protobufList);
        }
        return protobufList;
    }

    @Override
    public final <E> void mergeList(Object obj, Object obj2, long j) {
        ProtobufList protobufList;
        ProtobufList protobufList2 = (ProtobufList) UnsafeUtil.getObject(obj, j);
        ProtobufList protobufList3 = (ProtobufList) UnsafeUtil.getObject(obj2, j);
        int size = protobufList2.size();
        int size2 = protobufList3.size();
        // The target is extended only when both lists have elements, copied first at combined size
        // if isModifiable() is false.
        if (size > 0 && size2 > 0) {
            if (!protobufList2.isModifiable()) {
                protobufList2 = protobufList2.mutableCopyWithCapacity(size + size2);
            }
            protobufList2.addAll(protobufList3);
        }
        // When obj's list is empty, obj2's list instance itself is stored, so both objects then
        // share it.
        if (size > 0) {
            protobufList = protobufList2;
        } else {
            protobufList = protobufList3;
        }
        UnsafeUtil.putObject(obj, j, protobufList);
    }

    @Override
    public final void makeImmutable(Object obj, long j) {
        ((ProtobufList) UnsafeUtil.getObject(obj, j)).makeImmutable();
    }
}
