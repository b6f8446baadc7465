package net.galvivik.helper.feature.player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import eu.gsottbauer.equalizerview.EqualizerView;

/**
 * View binding of item_playlist, built by hand by its callers; each field is the view with the same id.
 */
public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final EqualizerView equalizer;
  @NonNull public final ImageView ivMenu;
  @NonNull public final ImageView ivType;
  @NonNull public final TextView tvArtistName;
  @NonNull public final TextView tvDescription;
  @NonNull public final TextView tvTitle;

  public ItemPlaylistBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull EqualizerView equalizer,
      @NonNull ImageView ivMenu,
      @NonNull ImageView ivType,
      @NonNull TextView tvArtistName,
      @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.equalizer = equalizer;
    this.ivMenu = ivMenu;
    this.ivType = ivType;
    this.tvArtistName = tvArtistName;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
