/*
 * Orders FileItems by name ascending through compareValues; null names sort first.
 */
package app.recycler

import app.files2.FileItem
import java.util.Comparator

class ComparatorByNameAsc<T> : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues((p0 as FileItem).name, (p1 as FileItem).name)
    }
}
