/*
 * Descending name order: the arguments are swapped, so null names come last.
 */
package app.recycler

import app.files2.FileItem
import java.util.Comparator

class ComparatorByNameDesc<T> : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues((p1 as FileItem).name, (p0 as FileItem).name)
    }
}
