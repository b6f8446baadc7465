/*
 * Bundles a LinearLayout row with a MaterialButton, an ImageView, a SwitchMaterial and two
 * MaterialTextViews. The constructor stores each once in a final field, and getRoot returns the
 * row, not any child.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsRowBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final MaterialButton button;

  @NonNull public final ImageView icon;

  /**
   * A Material SwitchMaterial, so its checked state is read and set through the CompoundButton API
   * it inherits.
   */
  @NonNull public final SwitchMaterial toggle;

  @NonNull public final MaterialTextView title;

  @NonNull public final MaterialTextView subtitle;

  public SettingsRowBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialButton button,
      @NonNull ImageView icon,
      @NonNull SwitchMaterial toggle,
      @NonNull MaterialTextView title,
      @NonNull MaterialTextView subtitle) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.toggle = toggle;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
