package net.galvivik.helper.browser.chooser

import analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import chooser.ChooserView
import com.example.savefromNew.R
import content.Content
import moxy.MvpPresenter

/**
 * The chooser for a link that gave several results: each result with its tick, select all, and
 * the download button that opens the quality dialog of each ticked result.
 */
class ChooserPresenter(
    private val context: Context,
    private val analytics: AnalyticsManager,
    bundle: Bundle,
) : MvpPresenter<ChooserView>() {

    private val contents: List<Content> =
        BundleCompat.getParcelableArrayList(bundle, "argument_download_contents", Content::class.java).orEmpty()

    /** Whether the result at each position is ticked. */
    val selected = MutableList(contents.size) { false }

    override fun onFirstViewAttach() {
        viewState.setTitle(R.string.chooser_select_all)
        updateItems()
    }

    /** The results with their ticks. */
    fun updateItems() = viewState.showVariants(contents.zip(selected))

    fun selectAll(isSelected: Boolean) {
        if (selected.all { it == isSelected }) return
        selected.fill(isSelected)
        viewState.setTitle(if (isSelected) R.string.chooser_deselect_all else R.string.chooser_select_all)
        updateItems()
    }

    fun setVideosSelected() {
        val picked = contents.filterIndexed { position, _ -> selected[position] }
        if (picked.isEmpty()) return
        picked.forEach(viewState::showFileDialog)
        viewState.dismissView()
    }
}
