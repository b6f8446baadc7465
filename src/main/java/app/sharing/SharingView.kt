/*
 * View commands for the sharing dialog. OneExecution commands run once and are not replayed.
 * AddToEndSingle commands keep only their latest call and replay it when the view reattaches.
 */
package app.sharing

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SharingView : MvpView {
    @OneExecution
    fun close()

    @OneExecution
    fun shareFiles(requestKey: String, uris: List<Uri>)

    @AddToEndSingle
    fun initRecyclerView()

    @AddToEndSingle
    fun showItems(items: List<SharingFileItem>)

    @AddToEndSingle
    fun showAmount(amount: String)
}
