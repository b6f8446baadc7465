/*
 * Holds final references to an ImageView, a Toolbar and a title TextView, plus the
 * ConstraintLayout root that getRoot returns; each is set once in the constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTitleBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView icon;

  /**
   * Typed as the AppCompat Toolbar, so it fits code that expects that class rather than the
   * framework android.widget.Toolbar.
   */
  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView titleText;

  public IconTitleBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout,
      @NonNull ImageView icon,
      @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
