/*
 * Copies the elements that match a runtime class from any iterable into a new or given collection,
 * and reverses a mutable list in place.
 */
package app.collections

import java.util.Collections

public fun <R> Iterable<*>.filterIsInstance(klass: Class<R>): List<R> {
    return filterIsInstanceTo(ArrayList<R>(), klass)
}

public fun <C : MutableCollection<in R>, R> Iterable<*>.filterIsInstanceTo(destination: C, klass: Class<R>): C {
    for (element in this) {
        // isInstance returns false for null, so null elements are never copied.
        if (klass.isInstance(element)) {
            @Suppress("UNCHECKED_CAST")
            destination.add(element as R)
        }
    }
    return destination
}

public fun <T> MutableList<T>.reverseList() {
    Collections.reverse(this)
}
