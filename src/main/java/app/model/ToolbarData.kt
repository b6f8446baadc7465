/*
 * Toolbar state that is parceled by hand, field by field, in a fixed order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

/**
 * Parcelable by hand (no parcelize plugin in this build); every property must itself be parcelable.
 */
data class ToolbarData(
    @DrawableRes val navigationIcon: Int?,
    val title: String,
    val visibleIcons: List<Int>,
    val tabIndex: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order must match the reads in createFromParcel. writeValue lets a null navigationIcon
     * survive the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(navigationIcon)
        out.writeString(title)
        out.writeIntArray(visibleIcons.toIntArray())
        out.writeInt(tabIndex)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ToolbarData> {
            // Reads back in write order. The !! calls rely on title and the icon array having been
            // written non-null.
            override fun createFromParcel(parcel: Parcel) = ToolbarData(parcel.readValue(null) as Int?,
                parcel.readString()!!, parcel.createIntArray()!!.toList(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ToolbarData>(size)
        }
    }
}
