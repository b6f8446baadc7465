/*
 * Tells DiffUtil how two snapshots of the file list line up, so moved, changed and unchanged rows
 * are recognised. Rows match on class and path, and match in content on full equality.
 */
package app.files.list2

import androidx.recyclerview.widget.DiffUtil

class FilesDiffCallback(
    oldList: List<Any>,
    newList: List<Any>
) : DiffUtil.Callback() {
    override fun getNewListSize(): Int = newList.size
    override fun getOldListSize(): Int = oldList.size
    private val oldList = oldList
    private val newList = newList

    // Same class and, for linear or grid items, the same file path.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // For classes other than the two image types, both casts yield null and null == null, so
        // the class check alone decides; two grid items with equal paths pass both path checks.
        return ((oldList[oldItemPosition]::class == newList[newItemPosition]::class)
                && (((oldList[oldItemPosition] as? ImageLinearViewObject)?.path
                ==  (newList[newItemPosition] as? ImageLinearViewObject)?.path)
                && ((oldList[oldItemPosition] as? ImageGridViewObject)?.path
                ==  (newList[newItemPosition] as? ImageGridViewObject)?.path)))
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Relies on equals, so for the data class ImageLinearViewObject every field, not only
        // path, must match.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
