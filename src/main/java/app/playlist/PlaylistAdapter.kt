/*
 * Adapter whose inherited registry maps PlayListViewObject items to the shared playlist holder
 * factory.
 */
package app.playlist

import android.os.Bundle
import ui.recycler.ItemAdapter

class PlaylistAdapter(clickListener: (Any, Bundle?) -> Unit)
	: ItemAdapter(clickListener) {

	init {
		registry.register(PlayListViewObject::class, PlaylistViewHolderFactory.instance)
	}
}
