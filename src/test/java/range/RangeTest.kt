/*
 * Checks FloatClosedRange, EmptyClosedRange and IntProgressionIterator. The float range holds both
 * ends but never NaN and prints as start..end; the iterator steps by a signed amount up to and
 * including last, yields nothing when the step points away from last, and throws
 * NoSuchElementException once exhausted.
 */
package range

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RangeTest {
    @Test
    fun floatRangeIsInclusiveAndFalseForNaN() {
        val range = FloatClosedRange(1f, 2f)
        assertTrue(range.contains(1f) && range.contains(2f))
        assertFalse(range.contains(2.01f) || range.contains(0.99f))
        assertFalse(range.contains(Float.NaN))
        // A NaN start makes the range hold nothing, so 1 is outside.
        assertFalse(FloatClosedRange(Float.NaN, 2f).containsValue(1f))
        assertEquals("1.0..2.0", range.toString())
    }

    @Test
    fun floatRangeEquality() {
        // A start above the end, or a NaN bound, makes a range empty; two empty ranges compare
        // equal and hash to -1.
        assertEquals(FloatClosedRange(3f, 1f), FloatClosedRange(9f, Float.NaN))
        assertEquals(-1, FloatClosedRange(3f, 1f).hashCode())
        assertEquals(FloatClosedRange(1f, 2f), FloatClosedRange(1f, 2f))
        assertNotEquals(FloatClosedRange(1f, 2f), FloatClosedRange(1f, 3f))
    }

    @Test
    fun emptyRangeContainsNothing() {
        assertFalse(EmptyClosedRange().contains(0))
    }

    @Test
    fun progressionRunsBothWaysToLast() {
        assertEquals(listOf(1, 4, 7, 10), IntProgressionIterator(1, 10, 3).asSequence().toList())
        assertEquals(listOf(10, 7, 4, 1), IntProgressionIterator(10, 1, -3).asSequence().toList())
    }

    @Test
    fun progressionAwayFromLastIsEmptyAndThrowsPastEnd() {
        assertFalse(IntProgressionIterator(1, 10, -1).hasNext())
        assertFalse(IntProgressionIterator(10, 1, 3).hasNext())
        assertThrows(NoSuchElementException::class.java) { IntProgressionIterator(10, 1, 3).nextInt() }

        // With first equal to last the iterator yields that one value and then throws.
        val iterator = IntProgressionIterator(5, 5, 1)
        assertEquals(5, iterator.nextInt())
        assertThrows(NoSuchElementException::class.java) { iterator.nextInt() }
    }
}
