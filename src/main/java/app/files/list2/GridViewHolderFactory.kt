/*
 * Exposes the GridViewHolder constructor as a function taking the parent ViewGroup.
 */
package app.files.list2

import android.view.ViewGroup

object GridViewHolderFactory : (ViewGroup) -> GridViewHolder by ::GridViewHolder
