package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the player's controls (exo_playback_control_view inside the player screen); views that a layout may lack are nullable.
 */
public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull public final View rootView;

  @Nullable public final ConstraintLayout clProgressZone;
  @NonNull public final ImageButton exoNext;
  @NonNull public final ImageButton exoPrev;
  @Nullable public final FrameLayout flBannerContainer;
  @Nullable public final Group groupAudioInfo;
  @Nullable public final ImageButton ibPlayerNextLand;
  @Nullable public final ImageButton ibPlayerPauseLand;
  @Nullable public final ImageButton ibPlayerPlayLand;
  @Nullable public final ImageButton ibPlayerPreviousLand;
  @Nullable public final ImageButton ibVideoMenuPortrait;
  @Nullable public final ImageView ivAudioMenu;
  @Nullable public final ImageView ivVideoMenuLand;
  @Nullable public final LinearLayout llLandscapeController;
  @Nullable public final LinearLayout llPortraitController;
  @Nullable public final TextView tvAudioArtist;
  @Nullable public final TextView tvAudioTitle;
  @Nullable public final TextView tvVideoSpeedRateLand;
  @Nullable public final TextView tvVideoSpeedRatePortrait;
  @Nullable public final View vBackgroundPortraitVideoControls;
  @Nullable public final View vPlayerFfwdController;
  @Nullable public final View vPlayerRwndController;

  public ExoPlaybackControlViewBinding(
      @NonNull View rootView,
      @Nullable ConstraintLayout clProgressZone,
      @NonNull ImageButton exoNext,
      @NonNull ImageButton exoPrev,
      @Nullable FrameLayout flBannerContainer,
      @Nullable Group groupAudioInfo,
      @Nullable ImageButton ibPlayerNextLand,
      @Nullable ImageButton ibPlayerPauseLand,
      @Nullable ImageButton ibPlayerPlayLand,
      @Nullable ImageButton ibPlayerPreviousLand,
      @Nullable ImageButton ibVideoMenuPortrait,
      @Nullable ImageView ivAudioMenu,
      @Nullable ImageView ivVideoMenuLand,
      @Nullable LinearLayout llLandscapeController,
      @Nullable LinearLayout llPortraitController,
      @Nullable TextView tvAudioArtist,
      @Nullable TextView tvAudioTitle,
      @Nullable TextView tvVideoSpeedRateLand,
      @Nullable TextView tvVideoSpeedRatePortrait,
      @Nullable View vBackgroundPortraitVideoControls,
      @Nullable View vPlayerFfwdController,
      @Nullable View vPlayerRwndController) {
    this.rootView = rootView;
    this.clProgressZone = clProgressZone;
    this.exoNext = exoNext;
    this.exoPrev = exoPrev;
    this.flBannerContainer = flBannerContainer;
    this.groupAudioInfo = groupAudioInfo;
    this.ibPlayerNextLand = ibPlayerNextLand;
    this.ibPlayerPauseLand = ibPlayerPauseLand;
    this.ibPlayerPlayLand = ibPlayerPlayLand;
    this.ibPlayerPreviousLand = ibPlayerPreviousLand;
    this.ibVideoMenuPortrait = ibVideoMenuPortrait;
    this.ivAudioMenu = ivAudioMenu;
    this.ivVideoMenuLand = ivVideoMenuLand;
    this.llLandscapeController = llLandscapeController;
    this.llPortraitController = llPortraitController;
    this.tvAudioArtist = tvAudioArtist;
    this.tvAudioTitle = tvAudioTitle;
    this.tvVideoSpeedRateLand = tvVideoSpeedRateLand;
    this.tvVideoSpeedRatePortrait = tvVideoSpeedRatePortrait;
    this.vBackgroundPortraitVideoControls = vBackgroundPortraitVideoControls;
    this.vPlayerFfwdController = vPlayerFfwdController;
    this.vPlayerRwndController = vPlayerRwndController;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
