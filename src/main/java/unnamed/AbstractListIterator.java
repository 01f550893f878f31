/*
 * Gives a read-only list iterator over indexes 0 to size-1, where a subclass supplies only
 * get(index). One cursor sits between elements. next returns get(cursor) and then advances, while
 * previous steps back first and then returns get(cursor).
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class AbstractListIterator<E> extends ReadOnlyIterator implements ListIterator<Object> {
    public final int size;
    public int cursor;

    public AbstractListIterator(int size, int position) {
        super(0);
        // The position is checked against size before it is stored, so a position equal to size
        // starts the iterator with hasNext false.
        Checks.checkPositionIndex(position, size, "index");
        this.size = size;
        this.cursor = position;
    }

    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return (this.cursor < this.size);
    }

    @Override
    public final E next() {
        if (!hasNext())
            throw new NoSuchElementException();
        return get(this.cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final boolean hasPrevious() {
        return (this.cursor > 0);
    }

    @Override
    public final E previous() {
        if (!hasPrevious())
            throw new NoSuchElementException();
        return get(--this.cursor);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at 0.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }
}
