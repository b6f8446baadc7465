package app.quality

/**
 * The chooser opens the quality picker under this name.
 */
typealias QualityDialog = QualityFragment
