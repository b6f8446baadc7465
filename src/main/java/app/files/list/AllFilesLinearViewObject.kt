/*
 * Immutable model for one list row; LinearFileViewHolder reads its name, description, path,
 * placeholder and state flags to draw the row.
 */
package app.files.list

import androidx.annotation.ColorRes

data class AllFilesLinearViewObject(
    val name: String,
    val path: String,
    val extension: String,
    val size: Long,
    val filesCount: Int,
    val description: String,
    val placeholder: Int,
    val isVideoOrImage: Boolean,
    @ColorRes val backgroundTintColor: Int,
    val isChecked: Boolean,
    val isSelectMode: Boolean,
    val isNew: Boolean
)
