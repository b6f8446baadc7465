package app.playlist

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.extensions.formatDuration
import app.extensions.formatFileSize
import app.extensions.isAudio
import app.extensions.setBackgroundTint
import com.bumptech.glide.Glide
import k.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import eu.gsottbauer.equalizerview.EqualizerView
import net.galvivik.helper.feature.player.databinding.ItemPlaylistBinding
import ui.recycler.ItemHolder
import java.io.File
import java.util.Random

internal class PlaylistItemViewHolder(parent: ViewGroup) : ItemHolder<PlayListViewObject>(parent) {

	private val binding by ItemHolder.BindingDelegate(PlaylistItemBindingInflater.instance)

	override fun bind(item: PlayListViewObject) {
		with(binding) {
			root.apply {
				setBackgroundTint(this, R.color.background_primary)
			}

			tvTitle.text = item.name

			// A duration of 0 means there is no length to show, so the file size is displayed
			// instead.
			tvDescription.text = if (item.duration == 0L) item.size.formatFileSize() else item.duration.formatDuration()

			tvArtistName.apply {
				if (item.extension.isAudio()){
					isVisible = true
				}

				text = com.bumptech.glide.manager.g_2.g(File(item.path), context)
			}

			equalizer.apply {
				// Only the current item shows the equalizer, while stateIsPlaying decides whether
				// it animates or collapses.
				isVisible = item.currentlyPlaying
				if (item.stateIsPlaying){
					e = true
					// In power-save mode the animator sets below are never built, started or
					// paused.
					if ((context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode) {
						if (m) {
							Thread(n).start()
						}
					} else {
						// Build the random bar animation once, afterwards only resume it
						val current = c
						if (current == null) {
							for (i in 0 until a.size) {
								val random = Random()
								// Each bar gets 30 random scale values of its own, so the bars
								// move out of step.
								val values = FloatArray(30)
								for (j in 0 until 30) {
									values[j] = random.nextFloat()
								}
								val animator: ValueAnimator = ObjectAnimator.ofFloat(a[i], "scaleY", *values)
								animator.repeatCount = ValueAnimator.INFINITE
								// REVERSE plays the values back the way they came, so each loop
								// joins smoothly onto the last without a jump.
								animator.repeatMode = ValueAnimator.REVERSE
								b.add(animator)
							}
							c = AnimatorSet()
							c.playTogether(b)
							c.setDuration(h.toLong())
							c.interpolator = LinearInterpolator()
							c.start()
						} else if (current.isPaused) {
							c.resume()
						}
					}
				}else {
					e = false
					if (!(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode) {
						val current = c
						// Pausing instead of cancelling keeps the same set, so it can be resumed
						// above on the next playing bind.
						if (current != null && current.isRunning && c.isStarted) {
							c.pause()
						}
						// Collapse all bars to a low level
						val stopSet = d
						// The collapse set is built once and reused, and it is started again only
						// if it has not already started.
						if (stopSet == null) {
							b.clear()
							for (i in 0 until a.size) {
								// Every bar shrinks to 10% height over 200 ms.
								b.add(ObjectAnimator.ofFloat(a[i], "scaleY", 0.1f))
							}
							d = AnimatorSet()
							d.playTogether(b)
							d.setDuration(200L)
							d.start()
						} else if (!stopSet.isStarted) {
							d.start()
						}
					} else if (m) {
						b()
						a()
					}
				}
			}

			ivType.apply {

				val imageTransform = MultiTransformation(
					t.i_2(),
					RoundedCorners(
						this@PlaylistItemViewHolder.context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
					)
				)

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
				// The overflow icon calls addToDownload directly rather than opening a menu.
				setOnClickListener {
					addToDownload(item)
				}
			}

			viewHolder.itemView.apply {
				setOnClickListener {
					listener.invoke(item)
				}
				setOnLongClickListener {
					listenerLong.invoke(item)
					// Returning true consumes the long press, so the plain click listener does not
					// also fire.
					true
				}
			}
		}
	}

	class PlaylistItemBindingInflater private constructor() :
		(LayoutInflater, ViewGroup?, Boolean) -> ItemPlaylistBinding {

		override fun invoke(
			inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean
		): ItemPlaylistBinding {
			// The view is inflated unattached and added by hand, so parent must be non-null
			// whenever attach is true.
			val v = inflater.inflate(R.layout.item_playlist, parent, false).also {
				if (attach) parent!!.addView(it)
			}
			return bind(v)
		}

		// Every required child must exist; the id of the first missing one is reported
		private fun bind(view: View): ItemPlaylistBinding {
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
								// This view is required to exist but is not kept in the binding.
								if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_description_size) != null) {
									id = R.id.tv_title
									val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
									if (tvTitle != null) {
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
			// The message names the resource, which makes a layout mismatch easy to trace.
			throw NullPointerException("Missing required view with ID: $resourceName")
		}

		companion object {
			val instance = PlaylistItemBindingInflater()
		}
	}
}
