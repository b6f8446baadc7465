/*
 * Largest size first: with sizes 10 and 20, the swapped comparison returns positive.
 */
package app.recycler

import app.files2.FileItem
import java.util.Comparator

class ComparatorBySizeDesc<T> : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues((p1 as FileItem).size, (p0 as FileItem).size)
    }
}
