/*
 * Steps through ints from first to last by a fixed step, in either direction.
 */
package range;

import java.util.NoSuchElementException;

import iterators.PrimitiveIntIterator;

public final class IntProgressionIterator extends PrimitiveIntIterator {
    private final int step;
    private final int last;

    private boolean hasRemaining;
    private int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;

        // A positive step needs first <= last, and any other step needs first >= last; an empty
        // progression parks next at last, so nextInt throws.
        boolean hasRemaining = step > 0 ? first <= last : first >= last;
        this.hasRemaining = hasRemaining;
        next = hasRemaining ? first : last;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Iteration ends only when next equals last exactly, e.g. 1, 4, 7 for first 1, last 7,
        // step 3.
        if (value == last) {
            if (!hasRemaining) {
                throw new NoSuchElementException();
            }

            hasRemaining = false;
        } else {
            next += step;
        }

        return value;
    }

    @Override
    public boolean hasNext() {
        return hasRemaining;
    }
}
