/*
 * Reads one file path from the bundle; each action hands that path to the view as a share, folder
 * reveal or delete picker, then closes the menu.
 */
package net.galvivik.helper.files.search.menu

import android.os.Bundle
import app.files.search.SearchMenuView
import moxy.MvpPresenter

class SearchMenuPresenter(bundle: Bundle) : MvpPresenter<SearchMenuView>() {
    /**
     * A missing key yields an empty path rather than null.
     */
    val itemPath = bundle.getString("argument_item_path") ?: ""

    fun share() {
        viewState.shareFiles(listOf(itemPath))
        viewState.close()
    }

    fun showInFiles() {
        viewState.showFileInFolder(itemPath)
        viewState.close()
    }

    fun delete() {
        // No file is deleted here; the view only receives the request key and a one-item path
        // list.
        viewState.openPickerDialog("request_key_search_file_deleted", listOf(itemPath))
        viewState.close()
    }
}
