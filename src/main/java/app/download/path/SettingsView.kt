/*
 * Lists the commands a settings presenter sends to its screen. OneExecution commands, such as
 * dialogs and navigation, run once and are not replayed. AddToEndSingle keeps only the latest call
 * of each, ready for a view that attaches again.
 */
package app.download.path

import android.os.Bundle
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SettingsView : MvpView {
    
    @OneExecution
    fun showChangeDownloadPathDialog()
    
    @OneExecution
    fun showThemeDialog()
    
    
    @AddToEndSingle
    fun setDownloadPath(iconId: Int, path: String)
    
    @OneExecution
    fun closeScreen()
    
    @AddToEndSingle
    fun listenForResults(requestKeys: Set<String>, listener: (String, Bundle) -> Unit)
    
    @OneExecution
    fun openSupportScreen()
}
