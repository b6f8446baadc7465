package app.playlist

import playlist.ItemClickHandler
import ui.recycler.ItemAdapter

class PlaylistAdapter(handler: ItemClickHandler)
	: ItemAdapter(handler) {

	init {
		// Items of this class get their holders from the factory; other item types need their own
		// registration.
		registry.register(PlayListViewObject::class, PlaylistViewHolderFactory.instance)
	}
}
