/*
 * Declares the commands the presenter sends to the files screen. Under Moxy, AddToEndSingle
 * commands keep only their latest call and replay it when the view reattaches. OneExecution
 * commands run once and are not replayed.
 */
package app.files

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.os.bundleOf
import app.model.ToolbarData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import dalnenia.Outcome

interface FilesView : MvpView {

   @AddToEndSingle
   fun closeSearch()

   @AddToEndSingle
   fun showToolbar(toolbarData: ToolbarData, currentTab: Int)

   @AddToEndSingle
   fun setSortIcon(drawable: Drawable?)

   @AddToEndSingle
   fun showMediaStates(
      videoState: Outcome,
      audioState: Outcome,
      imageState: Outcome,
   )

   @OneExecution
   fun popBackStack2()

   @OneExecution
   fun setupToolbar(currentTab: Int)

   @OneExecution
   fun selectTab(tabIndex: Int)

   @AddToEndSingle
   fun listenForResults(keys: Set<String>, callback: (String, Bundle) -> Unit)

   @AddToEndSingle
   fun setDisplayTypeIcon(drawable: Drawable?)

   @OneExecution
   fun openSearch(requestKey: String)

   @OneExecution
   fun showOptionsDialog()

   @AddToEndSingle
   fun setBannerVisible(visible: Boolean)

   @OneExecution
   fun setFragmentResult(requestKey: String, bundle: Bundle)

   /**
    * Sends an empty bundle under the key through setFragmentResult.
    */
   fun clearResult(keyRequest: String) {
      setFragmentResult(keyRequest, bundleOf())
   }
}
