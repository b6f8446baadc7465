/*
 * Casts both arguments to FileItem and orders them by date ascending, with null dates first.
 */
package app.recycler

import app.files2.FileItem
import java.util.Comparator

class ComparatorByDateAsc<T> : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues((p0 as FileItem).date, (p1 as FileItem).date)
    }
}
