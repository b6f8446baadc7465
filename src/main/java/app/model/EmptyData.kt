/*
 * Holds what an empty-state view shows and whether it is shown.
 */
package app.model

import androidx.annotation.StringRes

data class EmptyData(
    val isVisible: Boolean,
    @StringRes val title: Int,
    @StringRes val description: Int
)
