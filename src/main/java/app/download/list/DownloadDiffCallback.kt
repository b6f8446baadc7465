/*
 * Tells DiffUtil how two snapshots of the download list relate: identity by class plus title,
 * content by equals.
 */
package app.download.list

import androidx.recyclerview.widget.DiffUtil

class DownloadDiffCallback(
    val old: List<Any>,
    val new: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size
    /**
     * Each cast gives null for the other class, so null == null passes that check; two items of
     * any third class always match.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition].javaClass == new[newItemPosition].javaClass && (
            ((old[oldItemPosition] as? DownloadGridViewObject)?.title == (new[newItemPosition] as? DownloadGridViewObject)?.title) &&
            ((old[oldItemPosition] as? DownloadLinearViewObject)?.title == (new[newItemPosition] as? DownloadLinearViewObject)?.title))
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
}
