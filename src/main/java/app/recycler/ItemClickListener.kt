package app.recycler

import android.os.Bundle

/** A list row's click: the row's view object and the click's details. */
typealias ItemClickListener = (Any, Bundle?) -> Unit
