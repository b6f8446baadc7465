/*
 * Gives field access to an overlay made of a ConstraintLayout root, a FrameLayout container, an
 * icon and a badge ImageView, a CircularProgressIndicator and title and message TextViews.
 * References are final and fixed by the constructor, and getRoot hands back the outer
 * ConstraintLayout rather than the container.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FrameLayout container;

  @NonNull public final ImageView icon;

  @NonNull public final ImageView badge;

  /**
   * A Material CircularProgressIndicator rather than the framework ProgressBar, so progress and
   * visibility calls go through the Material component's API.
   */
  @NonNull public final CircularProgressIndicator spinner;

  @NonNull public final TextView titleText;

  @NonNull public final TextView messageText;

  public LoadingOverlayBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container,
      @NonNull ImageView icon,
      @NonNull ImageView badge,
      @NonNull CircularProgressIndicator spinner,
      @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.badge = badge;
    this.spinner = spinner;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
