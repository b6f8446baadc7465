/*
 * Carries a four-way result across a Parcel as a single Int. A success stores its count, and the
 * three singleton objects map to negative codes by their position in a shared list, which
 * createFromParcel reverses to get the same singleton back.
 */
package dalnenia

import android.os.Parcel
import android.os.Parcelable

sealed class Outcome : Parcelable {

    data class Success(val count: Int) : Outcome()

    object Skipped : Outcome()

    object Loading : Outcome()

    object Dismissed : Outcome()

    override fun describeContents() = 0

    // A success writes its count (never negative); the objects write -1, -2, -3.
    override fun writeToParcel(out: Parcel, flags: Int) =
        out.writeInt((this as? Success)?.count ?: (-1 - OBJECTS.indexOf(this)))

    companion object {
        private val OBJECTS by lazy { listOf(Skipped, Loading, Dismissed) }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Outcome> {
            override fun createFromParcel(parcel: Parcel) =
                parcel.readInt().let { if (it >= 0) Success(it) else OBJECTS[-1 - it] }

            override fun newArray(size: Int) = arrayOfNulls<Outcome>(size)
        }
    }
}
