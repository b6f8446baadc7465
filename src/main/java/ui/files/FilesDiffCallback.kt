/*
 * Tells DiffUtil how an old and a new item list differ: rows match by class and title, and are
 * unchanged when the items are equal.
 */
package ui.files

import androidx.recyclerview.widget.DiffUtil

class FilesDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    // Items match when they are of the same class and carry the same title
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {

        // Comparing classes first means a GridItem and an AudioLinearViewObject never match, even
        // with equal titles.
        val sameType = oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass

        if (!sameType) {
            return false
        }

        // A cast to the other type yields null on both sides, and null == null holds, so two
        // GridItems are compared only by their GridItem titles.
        return (oldList[oldItemPosition] as? AudioLinearViewObject)?.title ==
                (newList[newItemPosition] as? AudioLinearViewObject)?.title &&
                (oldList[oldItemPosition] as? GridItem)?.title ==
                (newList[newItemPosition] as? GridItem)?.title
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // AudioLinearViewObject is a data class, so a change in any field, such as isNew, makes
        // DiffUtil rebind that row.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
