/*
 * Reverses the argument order to sort FileItems by date, largest date first.
 */
package app.recycler

import app.files2.FileItem
import java.util.Comparator

class ComparatorByDateDesc2<T> : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues((p1 as FileItem).date, (p0 as FileItem).date)
    }
}
