package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of fragment_media_player, built by hand by its callers; each field is the view with the same id.
 */
public final class FragmentMediaPlayerBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final ConstraintLayout clBehaviorRoot;
  @NonNull public final ConstraintLayout clCollapsePlayer;
  @NonNull public final ConstraintLayout clFullscreenPlayer;
  @NonNull public final ConstraintLayout clNextTrackZone;
  @NonNull public final ConstraintLayout clVideoTopBar;
  @NonNull public final ImageButton ibCollapsePlayerNext;
  @NonNull public final ImageView ivAlbumImg;
  @NonNull public final ImageView ivClose;
  @NonNull public final ImageView ivCollapsePlayer;
  @NonNull public final ImageView ivCollapsePlayerArt;
  @NonNull public final ImageButton ivCollapsePlayerClose;
  @NonNull public final ImageView ivCollapsePlayerPause;
  @NonNull public final ImageView ivCollapsePlayerResume;
  @NonNull public final ImageView ivFfwd;
  @NonNull public final ImageView ivRwnd;
  @NonNull public final LinearLayout llFullscreenPlayerSeekZone;
  @NonNull public final PlayerView playerView;
  @NonNull public final TextView tvCollapsePlayerArtistName;
  @NonNull public final TextView tvCollapsePlayerTitle;
  @NonNull public final TextView tvNextTrackTitle;
  @NonNull public final TextView tvVideoTitle;
  @NonNull public final View vPlayerFfwd;
  @NonNull public final View vPlayerRwnd;

  public FragmentMediaPlayerBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clBehaviorRoot,
      @NonNull ConstraintLayout clCollapsePlayer,
      @NonNull ConstraintLayout clFullscreenPlayer,
      @NonNull ConstraintLayout clNextTrackZone,
      @NonNull ConstraintLayout clVideoTopBar,
      @NonNull ImageButton ibCollapsePlayerNext,
      @NonNull ImageView ivAlbumImg,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivCollapsePlayer,
      @NonNull ImageView ivCollapsePlayerArt,
      @NonNull ImageButton ivCollapsePlayerClose,
      @NonNull ImageView ivCollapsePlayerPause,
      @NonNull ImageView ivCollapsePlayerResume,
      @NonNull ImageView ivFfwd,
      @NonNull ImageView ivRwnd,
      @NonNull LinearLayout llFullscreenPlayerSeekZone,
      @NonNull PlayerView playerView,
      @NonNull TextView tvCollapsePlayerArtistName,
      @NonNull TextView tvCollapsePlayerTitle,
      @NonNull TextView tvNextTrackTitle,
      @NonNull TextView tvVideoTitle,
      @NonNull View vPlayerFfwd,
      @NonNull View vPlayerRwnd) {
    this.rootView = rootView;
    this.clBehaviorRoot = clBehaviorRoot;
    this.clCollapsePlayer = clCollapsePlayer;
    this.clFullscreenPlayer = clFullscreenPlayer;
    this.clNextTrackZone = clNextTrackZone;
    this.clVideoTopBar = clVideoTopBar;
    this.ibCollapsePlayerNext = ibCollapsePlayerNext;
    this.ivAlbumImg = ivAlbumImg;
    this.ivClose = ivClose;
    this.ivCollapsePlayer = ivCollapsePlayer;
    this.ivCollapsePlayerArt = ivCollapsePlayerArt;
    this.ivCollapsePlayerClose = ivCollapsePlayerClose;
    this.ivCollapsePlayerPause = ivCollapsePlayerPause;
    this.ivCollapsePlayerResume = ivCollapsePlayerResume;
    this.ivFfwd = ivFfwd;
    this.ivRwnd = ivRwnd;
    this.llFullscreenPlayerSeekZone = llFullscreenPlayerSeekZone;
    this.playerView = playerView;
    this.tvCollapsePlayerArtistName = tvCollapsePlayerArtistName;
    this.tvCollapsePlayerTitle = tvCollapsePlayerTitle;
    this.tvNextTrackTitle = tvNextTrackTitle;
    this.tvVideoTitle = tvVideoTitle;
    this.vPlayerFfwd = vPlayerFfwd;
    this.vPlayerRwnd = vPlayerRwnd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
