package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_quality: one variant row of the quality picker.
 */
public final class VariantBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView ivIcon;

  @NonNull public final ImageView ivPro;

  @NonNull public final RadioButton radioButton;

  @NonNull public final TextView tvLabel;

  @NonNull public final TextView tvTitle;

  public VariantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPro, @NonNull RadioButton radioButton, @NonNull TextView tvLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPro = ivPro;
    this.radioButton = radioButton;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
