/*
 * Row data for one quality variant: resource ids, label text, selection and pro flags.
 */
package quality

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class VariantViewObject(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val label: String,
    val isChecked: Boolean,
    val isPro: Boolean,
)
