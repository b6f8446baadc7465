package dalnenia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so an outcome can be passed inside a Bundle.
 */
sealed class Outcome : Parcelable {

    @Parcelize
    data class Success(val count: Int) : Outcome()

    @Parcelize
    object Skipped : Outcome()

    @Parcelize
    object Loading : Outcome()

    @Parcelize
    object Dismissed : Outcome()
}
