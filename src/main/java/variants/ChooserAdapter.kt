package variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import bindings.CheckableItemBinding
import com.example.savefromNew.R
import content.Content
import ui.recycler.ItemAdapter
import ui.recycler.ItemHolder

/**
 * The chooser's list: one row a result (Content with its tick). A tap hands the row's position on
 * as "payload_position".
 */
class ChooserAdapter(onClick: (Any, Bundle) -> Unit) : ItemAdapter({ item, payload -> onClick(item, payload ?: Bundle()) }) {

    init {
        registry.register(Pair::class) { parent -> ResultHolder(parent) }
    }

    private class ResultHolder(parent: ViewGroup) : ItemHolder<Pair<Content, Boolean>>(parent) {

        private val binding by ViewBindingDelegate { inflater, group, _ ->
            val view = inflater.inflate(R.layout.item_chooser, group, false) as LinearLayout
            CheckableItemBinding(view, view.findViewById(R.id.cb_item), view.findViewById(R.id.iv_item),
                view.findViewById(R.id.tv_item_title), view.findViewById(R.id.tv_item_subtitle))
        }

        override fun bind(item: Pair<Content, Boolean>) {
            val (content, isChecked) = item
            binding.titleText.text = content.title
            binding.subtitleText.text = content.domain
            binding.checkBox.isChecked = isChecked
            binding.root.setOnClickListener { onBind?.invoke(item, bundleOf("payload_position" to position)) }
        }
    }
}
