/*
 * Exposes the LinearViewHolder constructor as a function taking the parent ViewGroup.
 */
package app.files.list2

import android.view.ViewGroup

object LinearViewHolderFactory : (ViewGroup) -> LinearViewHolder by ::LinearViewHolder
