/*
 * Fills a playlist row from a PlayListViewObject, setting its title, its size or duration text,
 * its artist line, its equalizer state, its thumbnail and its click handlers. Views come through
 * ViewBindingDelegate, which uses PlaylistItemBindingInflater to inflate item_playlist and look up
 * each required child. Taps and long taps pass the item to onBind. A plain tap sends a null
 * bundle, while a long tap or the overflow icon sends a bundle with "menu" set to true.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.player.readArtist
import androidx.viewbinding.ViewBindings
import app.extensions.formatDuration
import app.extensions.formatFileSize
import app.extensions.isAudio
import app.extensions.setBackgroundTint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import eu.gsottbauer.equalizerview.EqualizerView
import net.galvivik.helper.feature.player.databinding.ItemPlaylistBinding
import ui.recycler.ItemHolder
import java.io.File

internal class PlaylistItemViewHolder(parent: ViewGroup) : ItemHolder<PlayListViewObject>(parent) {

	private val binding by ViewBindingDelegate(PlaylistItemBindingInflater.instance)

	override fun bind(item: PlayListViewObject) {
		with(binding) {
			root.apply {
				setBackgroundTint(R.color.background_primary)
			}

			tvTitle.text = item.name

			// A duration of exactly 0 falls back to the formatted file size, and any other
			// duration value is formatted as a duration.
			tvDescription.text = if (item.duration == 0L) formatFileSize(item.size) else formatDuration(item.duration)

			tvArtistName.apply {
				if (item.extension.isAudio()){
					isVisible = true
				} else {
					isVisible = false
				}

				// The artist is read from the file on every bind, even when the line is hidden for
				// a non-audio extension.
				text = readArtist(File(item.path), context)
			}

			equalizer.apply {
				// Visibility follows currentlyPlaying and animation follows stateIsPlaying, and
				// the two flags are applied independently.
				isVisible = item.currentlyPlaying
				if (item.stateIsPlaying) animateBars() else stopBars()
			}

			ivType.apply {

				// Center-crops first and then rounds the corners by app_corner_radius_xs,
				// truncated to whole pixels.
				val imageTransform = MultiTransformation(
					CenterCrop(),
					RoundedCorners(
						this@PlaylistItemViewHolder.context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
					)
				)

				// Audio rows use a transparent placeholder while playing and the audio icon
				// otherwise, and every non-audio row uses the video icon.
				val placeHolder = if (item.extension.isAudio()){
					if (item.currentlyPlaying) {
						android.R.color.transparent
					} else{
						R.drawable.ic_app_type_audio
					}
				} else {
					R.drawable.ic_app_type_video
				}

				Glide.with(context)
					.load(item.path)
					.placeholder(placeHolder)
					.apply(RequestOptions.bitmapTransform(imageTransform))
					.into(this)
			}

			ivMenu.apply {
				setImageResource(R.drawable.ic_app_overflow)
				// The overflow icon opens the track menu, as a long press does.
				setOnClickListener {
					onBind?.invoke(item, bundleOf("menu" to true))
				}
			}

			// Listeners are set again on each bind, so a recycled row reports the item it
			// currently shows.
			holder.itemView.apply {
				setOnClickListener {
					onBind?.invoke(item, null)
				}
				setOnLongClickListener {
					onBind?.invoke(item, bundleOf("menu" to true))
					// Returning true consumes the long press, so the plain click does not fire as
					// well.
					true
				}
			}
		}
	}

	/**
	 * A function object that ViewBindingDelegate uses to build the row's binding, shared through
	 * its companion instance.
	 */
	class PlaylistItemBindingInflater private constructor() :
		(LayoutInflater, ViewGroup?, Boolean) -> ItemPlaylistBinding {

		override fun invoke(
			inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean
		): ItemPlaylistBinding {
			// The view is always inflated detached and added by hand when attach is true, so
			// parent must be non-null in that case.
			val v = inflater.inflate(R.layout.item_playlist, parent, false).also {
				if (attach) parent!!.addView(it)
			}
			return bind(v)
		}

		// Every required child must exist; the id of the first missing one is reported
		private fun bind(view: View): ItemPlaylistBinding {
			// id tracks the child being checked, so the exception names the first one that is
			// absent.
			var id = R.id.equalizer
			val equalizer = ViewBindings.findChildViewById<EqualizerView>(view, R.id.equalizer)
			if (equalizer != null) {
				id = R.id.iv_menu
				val ivMenu = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_menu)
				if (ivMenu != null) {
					id = R.id.iv_type
					val ivType = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_type)
					if (ivType != null) {
						id = R.id.tv_artist_name
						val tvArtistName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_artist_name)
						if (tvArtistName != null) {
							id = R.id.tv_description
							val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
							if (tvDescription != null) {
								id = R.id.tv_description_size
								// tv_description_size must be present, but it is not stored in the
								// binding.
								if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_description_size) != null) {
									id = R.id.tv_title
									val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
									if (tvTitle != null) {
										// The root cast throws if item_playlist's top view is not
										// a ConstraintLayout.
										return ItemPlaylistBinding(
											view as ConstraintLayout,
											equalizer,
											ivMenu,
											ivType,
											tvArtistName,
											tvDescription,
											tvTitle,
										)
									}
								}
							}
						}
					}
				}
			}
			val resourceName = view.resources.getResourceName(id)
			throw NullPointerException("Missing required view with ID: $resourceName")
		}

		companion object {
			val instance = PlaylistItemBindingInflater()
		}
	}
}
