package net.galvivik.helper.files.common

/** The selection modes of a media tab ([BaseMediaPresenter.selectionMode]). */
object FileSelectionMode {
    const val SELECTED = 1
    /** Selecting for conversion: the action buttons follow the selection. */
    const val MULTI = 2
    const val NONE = 3
}
