package files.search

import android.os.Parcelable
import app.extensions.fragmentArgs

class SearchViewSupplier(private val fragment: SearchFragment) : () -> Parcelable? {

    /**
     * Reads the fragment's arguments again on every call instead of caching them.
     */
    override fun invoke(): Parcelable? {
        return fragment.fragmentArgs<Parcelable>()
    }
}
