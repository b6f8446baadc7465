package app.recycler

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.MultiClickListener
import app.listeners.SingleClickListener
import ui.files.LongClickListener
import ui.recycler.ItemHolder

abstract class ClickableViewHolder<T : Any>(parent: ViewGroup) : ItemHolder<T>(parent) {

    /**
     * All three listeners get the same item: the action button uses MultiClickListener, and the
     * card uses SingleClickListener plus LongClickListener.
     */
    fun bindClickListeners(cardView: ConstraintLayout, actionButton: ImageView, item: Any) {
        actionButton.setOnClickListener(MultiClickListener(3, this, item))
        cardView.setOnClickListener(SingleClickListener(8, this, item))
        cardView.setOnLongClickListener(LongClickListener(this, item, 2))
    }

}
