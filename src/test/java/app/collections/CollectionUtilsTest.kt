/*
 * Checks that filterIsInstance keeps one class in order, filterIsInstanceTo fills and returns the
 * given destination, and reverseList reverses in place.
 */
package app.collections

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CollectionUtilsTest {
    private val mixed = listOf("a", 1, null, "b", 2.0)

    @Test
    fun filterIsInstanceKeepsThatClassInOrder() {
        assertEquals(listOf("a", "b"), mixed.filterIsInstance(String::class.java))
        val destination = mutableSetOf<Int>(0)
        // The boxed Integer class matches 1 but not 2.0, so destination becomes {0, 1}.
        assertSame(destination, mixed.filterIsInstanceTo(destination, Int::class.javaObjectType))
        assertEquals(setOf(0, 1), destination)
    }

    @Test
    fun reverseListReversesInPlace() {
        val list = mutableListOf(1, 2, 3)
        list.reverseList()
        assertEquals(listOf(3, 2, 1), list)
    }
}
