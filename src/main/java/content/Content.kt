/*
 * Parcelable model of titled content with a list of variants, where each variant carries a
 * follow-up action and up to two URLs. Both classes write their fields in a fixed order and read
 * them back in that same order through their CREATOR objects. Content writes each variant's fields
 * inline after a count.
 */
package content

import android.os.Parcel
import android.os.Parcelable

data class Content(
    val title: String,
    val domain: String,
    val sigFunction: String,
    val variants: List<Variant>
) : Parcelable {
    data class Variant(
        val actionAfter: ActionAfter,
        val extension: String,
        val quality: String,
        val firstUrl: String,
        val secondUrl: String
    ) : Parcelable {
        /**
         * Single-URL shortcut that sets no follow-up action and an empty second URL.
         */
        constructor(extension: String, quality: String, firstUrl: String) : this(
            ActionAfter.NONE, extension, quality, firstUrl, ""
        )

        override fun describeContents() = 0

        /**
         * The field order here must match createFromParcel, and the enum is written as its name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(actionAfter.name)
            out.writeString(extension)
            out.writeString(quality)
            out.writeString(firstUrl)
            out.writeString(secondUrl)
        }

        private object VariantCreator : Parcelable.Creator<Variant> {
            /**
             * This throws if any string is null or if the action name is not an ActionAfter
             * constant.
             */
            override fun createFromParcel(parcel: Parcel) = Variant(
                ActionAfter.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Variant?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Variant> = VariantCreator
        }
    }

    enum class ActionAfter {
        NONE, MERGE, CONVERT
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(domain)
        out.writeString(sigFunction)
        // The count comes first so the reader knows how many variants follow: with two variants,
        // the parcel holds three strings, then 2, then ten strings.
        out.writeInt(variants.size)
        variants.forEach { it.writeToParcel(out, flags) }
    }

    private object ContentCreator : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Content(
                readString()!!,
                readString()!!,
                readString()!!,
                MutableList(readInt()) { Variant.CREATOR.createFromParcel(this) }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Content?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = ContentCreator
    }
}
