package net.galvivik.helper.files.search.menu

import android.os.Bundle
import app.files.search.SearchMenuView
import moxy.MvpPresenter

class SearchMenuPresenter(bundle: Bundle) : MvpPresenter<SearchMenuView>() {
    val itemPath = bundle.getString("argument_item_path") ?: ""
}
