/*
 * Keeps final references to a LinearLayout root, two ConstraintLayouts, a label TextView, a value
 * TextView and a divider, all assigned once by the constructor; getRoot returns the LinearLayout.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelValueBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ConstraintLayout header;

  @NonNull public final ConstraintLayout content;

  @NonNull public final TextView labelText;

  @NonNull public final TextView valueText;

  /**
   * Typed as plain View, so only generic View calls such as visibility changes apply to it without
   * a cast.
   */
  @NonNull public final View divider;

  public LabelValueBinding(
      @NonNull LinearLayout rootView,
      @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout content,
      @NonNull TextView labelText,
      @NonNull TextView valueText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
    this.labelText = labelText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
