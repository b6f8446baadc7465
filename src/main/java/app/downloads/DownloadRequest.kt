package app.downloads

import android.os.Parcel
import android.os.Parcelable
import content.Content

/** A download the quality picker hands to DownloadsService. */
data class DownloadRequest(
    val name: String,
    val domain: String,
    val extension: String,
    val url:String,
    val additionalUrl: String,
    val actionAfter: Content.ActionAfter
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(domain)
        dest.writeString(extension)
        dest.writeString(url)
        dest.writeString(additionalUrl)
        dest.writeString(actionAfter.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DownloadRequest> {
            override fun createFromParcel(source: Parcel) = DownloadRequest(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                Content.ActionAfter.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<DownloadRequest?>(size)
        }
    }
}
