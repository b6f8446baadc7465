/*
 * Holds a FrameLayout root and a Material TextInputLayout; getRoot returns the frame, so code that
 * needs the text field goes through inputLayout instead.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class InputLayoutBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TextInputLayout inputLayout;

  public InputLayoutBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
