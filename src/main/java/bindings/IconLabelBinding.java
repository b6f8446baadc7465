/*
 * Pairs an ImageView and a TextView with the ConstraintLayout that roots them; the constructor
 * stores all three once in final fields, and getRoot returns that root as a plain View for callers
 * that only need the top of the tree.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final TextView label;

  public IconLabelBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
