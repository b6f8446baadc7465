/*
 * Keeps final references to a LinearLayout root, an ImageView, a nested ConstraintLayout, a
 * Toolbar and three TextViews, all supplied to the constructor; getRoot returns the LinearLayout
 * rather than the nested content layout.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderRowBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final ConstraintLayout content;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView footerText;

  /**
   * The three TextView parameters share one type, so only their position decides which field each
   * lands in: title, then subtitle, then footer.
   */
  public HeaderRowBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView icon,
      @NonNull ConstraintLayout content,
      @NonNull Toolbar toolbar,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
