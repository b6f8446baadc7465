package app.model

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; every property must itself be parcelable.
 */
@Parcelize
data class ToolbarData(
    @DrawableRes val navigationIcon: Int?,
    val title: String,
    val visibleIcons: List<Int>,
    val tabIndex: Int
) : Parcelable
