/*
 * Creates a PlaylistItemViewHolder for a given parent, and PlaylistAdapter registers its single
 * shared instance.
 */
package app.playlist

import android.view.ViewGroup

internal class PlaylistViewHolderFactory: (ViewGroup) -> PlaylistItemViewHolder {

	override fun invoke(parent: ViewGroup): PlaylistItemViewHolder {
		return PlaylistItemViewHolder(parent)
	}

	companion object {
		val instance = PlaylistViewHolderFactory()
	}
}
