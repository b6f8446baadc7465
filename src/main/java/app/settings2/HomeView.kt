/*
 * Declares the commands HomePresenter sends to the home screen through Moxy's view state.
 * AddToEndSingle methods keep only their latest call and replay it when a view reattaches.
 * OneExecution commands run once and are not replayed, so dialogs and navigation do not repeat
 * after recreation.
 */
package app.settings2

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface HomeView : MvpView {

    @AddToEndSingle
    fun setBannerVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setYoutubeVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setUrlText(text: String, clickable: Boolean)

    @AddToEndSingle
    fun setProVersionVisible(isActive: Boolean)

    @AddToEndSingle
    fun showBanner()

    @OneExecution
    fun showDialog(dialog: DialogFragment)

    @OneExecution
    fun showClipboardDialog(url: String)

    @OneExecution
    fun showSettings(redirectFrom: String)

    @OneExecution
    fun showSupportDialog(redirectFrom: String, actionButtonVisible: Boolean)

    @OneExecution
    fun showBrowser(url: String)

    @OneExecution
    fun showInfoDialog()

    @OneExecution
    fun clearUrlInput()

    @OneExecution
    fun removeBrowserFragment()

    @OneExecution
    fun removeSupportFragment()

    @OneExecution
    fun removeSettingsFragment()

    @OneExecution
    fun openRating()
}
