/*
 * Builds the FragmentMediaPlayerBinding for the media player screen from a fragment's current
 * view, and every view it looks up is required. Before each lookup the local id is set to that
 * view's ID; the first null result leaves the run block, and the code after it throws a
 * NullPointerException naming the missing resource. When every lookup succeeds, the views go to
 * the binding's constructor together with the root view cast to CoordinatorLayout.
 */
package app.player

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.example.savefromNew.R
import com.google.android.exoplayer2.ui.PlayerView
import databinding.FragmentMediaPlayerBinding

class MediaPlayerBindingFactory : Function1<Fragment, FragmentMediaPlayerBinding> {

    override fun invoke(fragment: Fragment): FragmentMediaPlayerBinding {
        // requireView throws when the fragment has no view, so the binding can only be built while
        // the view exists.
        val view = fragment.requireView()
        // Holds the ID of the lookup in progress, so the error path can name exactly which
        // required view was missing.
        var id = R.id.cl_behavior_root
        // run is inline: the return inside it exits invoke with the binding, while return@run
        // falls through to the throw.
        run {
            val clBehaviorRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cl_collapse_player
            val clCollapsePlayer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cl_fullscreen_player
            val clFullscreenPlayer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cl_next_track_zone
            val clNextTrackZone = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            // The cast runs only after the first four views are found; a root that is not a
            // CoordinatorLayout fails here with a ClassCastException rather than the missing-view
            // exception.
            val rootView = view as CoordinatorLayout
            id = R.id.cl_video_top_bar
            val clVideoTopBar = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ib_collapse_player_next
            val ibCollapsePlayerNext = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.iv_album_img
            val ivAlbumImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_collapse_player
            val ivCollapsePlayer = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_collapse_player_art
            val ivCollapsePlayerArt = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_collapse_player_close
            val ivCollapsePlayerClose = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.iv_collapse_player_pause
            val ivCollapsePlayerPause = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_collapse_player_resume
            val ivCollapsePlayerResume = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_ffwd
            val ivFfwd = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_play_list
            // This view and the next two must exist even though they are not passed to the
            // binding; play_list_container, for example, is the container that
            // MediaPlayerFragment.finishScreen replaces by ID.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_rwnd
            val ivRwnd = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ll_audio_container
            ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.ll_fullscreen_player_seek_zone
            val llFullscreenPlayerSeekZone = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.play_list_container
            ViewBindings.findChildViewById<FragmentContainerView>(view, id) ?: return@run
            id = R.id.player_view
            val playerView = ViewBindings.findChildViewById<PlayerView>(view, id) ?: return@run
            id = R.id.tv_collapse_player_artist_name
            val tvCollapsePlayerArtistName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_collapse_player_title
            val tvCollapsePlayerTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_next_track_title
            val tvNextTrackTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_video_title
            val tvVideoTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.v_player_ffwd
            val vPlayerFfwd = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.v_player_rwnd
            val vPlayerRwnd = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            return FragmentMediaPlayerBinding(
                rootView, clBehaviorRoot, clCollapsePlayer,
                clFullscreenPlayer, clNextTrackZone, clVideoTopBar, ibCollapsePlayerNext,
                ivAlbumImg, ivClose, ivCollapsePlayer, ivCollapsePlayerArt, ivCollapsePlayerClose,
                ivCollapsePlayerPause, ivCollapsePlayerResume, ivFfwd, ivRwnd, llFullscreenPlayerSeekZone,
                playerView, tvCollapsePlayerArtistName, tvCollapsePlayerTitle, tvNextTrackTitle, tvVideoTitle,
                vPlayerFfwd, vPlayerRwnd
            )
        }
        // Reached only when a required lookup returned null; id holds that lookup's ID, and
        // getResourceName gives its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
