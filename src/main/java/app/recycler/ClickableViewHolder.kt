package app.recycler

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import ui.recycler.ItemHolder

abstract class ClickableViewHolder<T : Any>(parent: ViewGroup) : ItemHolder<T>(parent) {

    /**
     * All three listeners get the same item: the action button asks for the item menu (the body of
     * MultiClickListener's case 3, which stays out of the build), the card sends a plain click and
     * a long click, each with the holder's position.
     */
    fun bindClickListeners(cardView: ConstraintLayout, actionButton: ImageView, item: Any) {
        actionButton.setOnClickListener { onBind?.invoke(item, bundleOf("ACTION_SHOW_MENU" to true, "bundle_key_position" to position)) }
        cardView.setOnClickListener { onBind?.invoke(item, bundleOf("bundle_key_position" to position)) }
        cardView.setOnLongClickListener { onBind?.invoke(item, bundleOf("ACTION_LONG_CLICK" to true, "bundle_key_position" to position)); true }
    }

}
