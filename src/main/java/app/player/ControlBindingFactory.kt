/*
 * Builds an ExoPlaybackControlViewBinding from a fragment's current view by looking up each child
 * view by ID. Seven IDs are treated as required: the local id is set to each one before its
 * lookup, and a null result leaves the run block so the code after it throws a
 * NullPointerException naming that resource. Every other lookup may return null and is passed to
 * the binding as is, which lets one binding type serve layout variants that leave those views out.
 */
package app.player

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.example.savefromNew.R
import com.google.android.exoplayer2.ui.DefaultTimeBar
import databinding.ExoPlaybackControlViewBinding

class ControlBindingFactory :
    Function1<Fragment, ExoPlaybackControlViewBinding> {
    override fun invoke(fragment: Fragment): ExoPlaybackControlViewBinding {
        // requireView throws IllegalStateException when the fragment has no view, so this factory
        // can only run while the fragment's view exists.
        val view = fragment.requireView()
        // Views that are not required may be absent in some layout variants.
        val clProgressZone = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_progress_zone)
        // Starts at the first required ID because that lookup has no assignment of its own; every
        // later required lookup sets id just before it.
        var id = R.id.exo_duration
        // run is inline, so the return inside it exits invoke directly, while return@run only
        // leaves the block and falls through to the throw.
        run {
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // id is not updated for exo_ffwd, so a missing fast-forward button does not stop the
            // build.
            ViewBindings.findChildViewById<ImageButton>(view, R.id.exo_ffwd)
            id = R.id.exo_next
            // Example: if exo_next is absent, id already holds R.id.exo_next, the block exits, and
            // the exception message names that resource.
            val exoNext = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.exo_pause
            ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.exo_play
            ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.exo_position
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.exo_prev
            val exoPrev = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.exo_progress
            ViewBindings.findChildViewById<DefaultTimeBar>(view, id) ?: return@run
            ViewBindings.findChildViewById<ImageButton>(view, R.id.exo_repeat_toggle)
            ViewBindings.findChildViewById<ImageButton>(view, R.id.exo_rew)
            ViewBindings.findChildViewById<ImageButton>(view, R.id.exo_shuffle)
            // From here on every lookup is optional, and each result is handed to the binding even
            // when it is null.
            val flBannerContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_banner_container)
            val groupAudioInfo = ViewBindings.findChildViewById<Group>(view, R.id.group_audio_info)
            val ibPlayerNextLand =
                ViewBindings.findChildViewById<ImageButton>(view, R.id.ib_player_next_land)
            val ibPlayerPauseLand =
                ViewBindings.findChildViewById<ImageButton>(view, R.id.ib_player_pause_land)
            val ibPlayerPlayLand =
                ViewBindings.findChildViewById<ImageButton>(view, R.id.ib_player_play_land)
            val ibPlayerPreviousLand =
                ViewBindings.findChildViewById<ImageButton>(view, R.id.ib_player_previous_land)
            val ibVideoMenuPortrait =
                ViewBindings.findChildViewById<ImageButton>(view, R.id.ib_video_menu_portrait)
            val ivAudioMenu = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_audio_menu)
            val ivVideoMenuLand = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_video_menu_land)
            ViewBindings.findChildViewById<ImageButton>(view, R.id.iv_volume)
            val llLandscapeController =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_landscape_controller)
            val llPortraitController =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_portrait_controller)
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.seekLayout)
            val tvAudioArtist = ViewBindings.findChildViewById<TextView>(view, R.id.tv_audio_artist)
            val tvAudioTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_audio_title)
            val tvVideoSpeedRateLand =
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_video_speed_rate_land)
            val tvVideoSpeedRatePortrait =
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_video_speed_rate_portrait)
            val vBackgroundPortraitVideoControls =
                ViewBindings.findChildViewById<View>(view, R.id.v_background_portrait_video_controls)
            val vPlayerFfwdController =
                ViewBindings.findChildViewById<View>(view, R.id.v_player_ffwd_controller)
            val vPlayerRwndController =
                ViewBindings.findChildViewById<View>(view, R.id.v_player_rwnd_controller)
            // exoNext and exoPrev are non-null here because of the elvis exits above; the
            // remaining optional views go into nullable parameters in constructor order.
            return ExoPlaybackControlViewBinding(
                view, clProgressZone, exoNext, exoPrev, flBannerContainer, groupAudioInfo,
                ibPlayerNextLand, ibPlayerPauseLand, ibPlayerPlayLand, ibPlayerPreviousLand,
                ibVideoMenuPortrait, ivAudioMenu, ivVideoMenuLand, llLandscapeController,
                llPortraitController, tvAudioArtist, tvAudioTitle, tvVideoSpeedRateLand,
                tvVideoSpeedRatePortrait, vBackgroundPortraitVideoControls, vPlayerFfwdController,
                vPlayerRwndController
            )
        }
        // Reached only when a required lookup failed; id then holds that lookup's ID, which
        // getResourceName turns into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
