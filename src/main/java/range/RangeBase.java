package range;

/**
 * A range that holds no value.
 */
public abstract class RangeBase<T extends Comparable<? super T>> implements ClosedRange<T> {
    @Override
    public boolean contains(T value) {
        return false;
    }
}
