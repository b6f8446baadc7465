/*
 * Bundles a LinearLayout row with the CheckBox, ImageView and two TextViews passed to the
 * constructor. Every field is final, so a binding points at the same views for its whole life, and
 * getRoot returns the row itself rather than any of its children.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final CheckBox checkBox;

  @NonNull public final ImageView icon;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  public CheckableItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull ImageView icon,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
