/*
 * Copies a collection's elements into an array in one iterator pass, treating size only as a first
 * guess. The array grows by about half when the iterator yields more elements and is trimmed when
 * it yields fewer. The second function fills the caller's array when it is large enough; otherwise
 * it fills a new array of the same runtime component type.
 */
package collectionutil

private val EMPTY_ARRAY = arrayOf<Any?>()

public fun Collection<*>.toArray(): Array<out Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var destination = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        destination[index++] = iterator.next()
        if (index >= destination.size) {
            if (!iterator.hasNext()) return destination
            // the collection yielded more elements than its size: grow by about half
            var newSize = (destination.size * 3 + 1) ushr 1
            // If size * 3 + 1 overflows, newSize comes out at or below the current size, so it is
            // clamped to Int.MAX_VALUE - 2; an array already at that cap cannot grow. Without
            // overflow, a length of 4 grows to (13 ushr 1) = 6.
            if (newSize <= destination.size) {
                if (destination.size >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            destination = destination.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // The iterator ended before size was reached, so the array is trimmed: a size of 5
                // with 3 elements yielded returns a copy of length 3.
                return destination.copyOf(index)
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
public fun <T> Collection<T>.toArray(array: Array<T?>): Array<out T?> {
    val size = size
    if (size == 0) {
        // An empty collection still writes a null at slot 0 of a non-empty caller array, marking
        // where its elements end.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    var destination = when {
        size <= array.size -> array
        // keep the runtime component type of the given array
        else -> java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    }
    var index = 0
    while (true) {
        destination[index++] = iterator.next()
        if (index >= destination.size) {
            if (!iterator.hasNext()) return destination
            var newSize = (destination.size * 3 + 1) ushr 1
            if (newSize <= destination.size) {
                if (destination.size >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            destination = destination.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // When the caller's array was used, it is returned whole with a null just after
                // the last element: 2 elements in an array of length 5 leave index 2 null and
                // indices 3 and 4 untouched.
                if (destination === array) {
                    array[index] = null
                    return array
                }
                val result = destination.copyOf(index)
                return result
            }
        }
    }
}
