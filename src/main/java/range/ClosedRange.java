/*
 * Generic range over comparable values that exposes only a membership test.
 */
package range;

public interface ClosedRange<T extends Comparable<? super T>> {
    boolean contains(T value);
}
