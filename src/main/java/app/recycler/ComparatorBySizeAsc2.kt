/*
 * Ascending size order over FileItem arguments; null sizes sort before any value.
 */
package app.recycler

import app.files2.FileItem
import java.util.Comparator

class ComparatorBySizeAsc2<T> : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues((p0 as FileItem).size, (p1 as FileItem).size)
    }
}
