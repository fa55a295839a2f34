/*
 * Float interval with both bounds inclusive, plus equality and hashing that treat all empty ranges
 * alike.
 */
package range;

final class FloatClosedRange implements ClosedRange<Float> {

    private final float start;
    private final float endInclusive;

    public FloatClosedRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean contains(Float value) {
        // Unboxes the argument, so a null value throws NullPointerException.
        return containsValue(value);
    }

    public boolean containsValue(float value) {
        // Both bounds are included, so 1..3 contains 1 and 3, and a NaN value is never contained.
        return value >= start && value <= endInclusive;
    }

    // Negated comparison so that NaN bounds also count as empty
    public boolean isEmpty() {
        return !(start <= endInclusive);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FloatClosedRange) {
            // Any two empty ranges are equal whatever their bounds, e.g. 5..1 equals 3..0;
            // otherwise both bounds must match.
            if (isEmpty() && ((FloatClosedRange) o).isEmpty()) {
                return true;
            }

            FloatClosedRange r = (FloatClosedRange) o;

            return start == r.start && endInclusive == r.endInclusive;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals.
        if (isEmpty()) {
            return -1;
        }

        int result = Float.hashCode(start);
        result = 31 * result + Float.hashCode(endInclusive);
        return result;
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
