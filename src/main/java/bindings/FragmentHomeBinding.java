package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import net.galvivik.helper.common.ui.MonitoringEditText;

/** The views of fragment_home that HomeFragment keeps (it binds them itself, failing on the first missing id). */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clYoutube;

  @NonNull public final MonitoringEditText etUrl;

  @NonNull public final FrameLayout flBannerContainer;

  @NonNull public final Group groupSocialNetworksIcons;

  @NonNull public final ImageView ivFacebook;

  @NonNull public final ImageView ivInstagram;

  @NonNull public final ImageView ivSettings;

  @NonNull public final ImageView ivTwitter;

  @NonNull public final ImageView ivVimeo;

  @NonNull public final ImageView ivYoutube;

  @NonNull public final TextView tvProVersion;

  @NonNull public final TextView tvTutorial;

  public FragmentHomeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clYoutube,
      @NonNull MonitoringEditText etUrl,
      @NonNull FrameLayout flBannerContainer,
      @NonNull Group groupSocialNetworksIcons,
      @NonNull ImageView ivFacebook,
      @NonNull ImageView ivInstagram,
      @NonNull ImageView ivSettings,
      @NonNull ImageView ivTwitter,
      @NonNull ImageView ivVimeo,
      @NonNull ImageView ivYoutube,
      @NonNull TextView tvProVersion,
      @NonNull TextView tvTutorial) {
    this.rootView = rootView;
    this.clYoutube = clYoutube;
    this.etUrl = etUrl;
    this.flBannerContainer = flBannerContainer;
    this.groupSocialNetworksIcons = groupSocialNetworksIcons;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivSettings = ivSettings;
    this.ivTwitter = ivTwitter;
    this.ivVimeo = ivVimeo;
    this.ivYoutube = ivYoutube;
    this.tvProVersion = tvProVersion;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
