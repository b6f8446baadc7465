/*
 * Gives a span of 2 to items whose wrapped adapter is a ViewHolderModule and a span of 1 to all
 * others, including when concatAdapter is null.
 */
package app.recycler

import androidx.recyclerview.widget.GridLayoutManager
import app.download.list.ViewHolderModule

internal class ConcatSpanSizeLookup(
    private val owner: MediaFilesFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter =
            owner.concatAdapter?.getWrappedAdapterAndPosition(position)?.first

        return when (adapter) {
            is ViewHolderModule -> 2
            else -> 1
        }
    }
}
