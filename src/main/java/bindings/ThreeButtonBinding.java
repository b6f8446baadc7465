/*
 * Holds a ConstraintLayout root and three MaterialButtons passed in order as first, second and
 * third; the fields are final, and getRoot returns the root. Because all three button parameters
 * share one type, swapping two arguments compiles and silently rebinds the buttons.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ThreeButtonBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton firstButton;

  @NonNull public final MaterialButton secondButton;

  @NonNull public final MaterialButton thirdButton;

  public ThreeButtonBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
