/*
 * Carries only the string resource id for a header's title.
 */
package app.download.list

import androidx.annotation.StringRes

class HeaderViewObject(@StringRes val stringResId: Int)
