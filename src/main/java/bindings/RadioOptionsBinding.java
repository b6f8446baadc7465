/*
 * Exposes a LinearLayout root, a RadioGroup, three RadioButtons and an AppCompatButton, each
 * stored once in a final field by the constructor; getRoot returns the LinearLayout.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final AppCompatButton confirmButton;

  @NonNull public final RadioButton optionOne;

  @NonNull public final RadioButton optionTwo;

  @NonNull public final RadioButton optionThree;

  /**
   * RadioGroup makes its checks mutually exclusive only among RadioButtons that are its direct
   * children in the layout; this binding just holds the references and adds no checking logic of
   * its own.
   */
  @NonNull public final RadioGroup optionGroup;

  public RadioOptionsBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmButton,
      @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo,
      @NonNull RadioButton optionThree,
      @NonNull RadioGroup optionGroup) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
