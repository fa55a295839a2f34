package iterators;

import java.util.Iterator;

/**
 * An Iterator over ints whose next() boxes what nextInt() returns.
 */
public abstract class PrimitiveIntIterator implements Iterator<Integer> {
    @Override
    public final Integer next() {
        return nextInt();
    }

    public abstract int nextInt();
}
