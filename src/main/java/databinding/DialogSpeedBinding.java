package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_speed, built by hand by its callers; each field is the view with the same id.
 */
public final class DialogSpeedBinding implements ViewBinding {
  @NonNull public final NestedScrollView rootView;

  @NonNull public final ImageView ivSpeed025;
  @NonNull public final ImageView ivSpeed05;
  @NonNull public final ImageView ivSpeed075;
  @NonNull public final ImageView ivSpeed1;
  @NonNull public final ImageView ivSpeed125;
  @NonNull public final ImageView ivSpeed15;
  @NonNull public final ImageView ivSpeed2;
  @NonNull public final TextView tvSpeed025;
  @NonNull public final TextView tvSpeed05;
  @NonNull public final TextView tvSpeed075;
  @NonNull public final TextView tvSpeed1;
  @NonNull public final TextView tvSpeed125;
  @NonNull public final TextView tvSpeed15;
  @NonNull public final TextView tvSpeed2;

  public DialogSpeedBinding(
      @NonNull NestedScrollView rootView,
      @NonNull ImageView ivSpeed025,
      @NonNull ImageView ivSpeed05,
      @NonNull ImageView ivSpeed075,
      @NonNull ImageView ivSpeed1,
      @NonNull ImageView ivSpeed125,
      @NonNull ImageView ivSpeed15,
      @NonNull ImageView ivSpeed2,
      @NonNull TextView tvSpeed025,
      @NonNull TextView tvSpeed05,
      @NonNull TextView tvSpeed075,
      @NonNull TextView tvSpeed1,
      @NonNull TextView tvSpeed125,
      @NonNull TextView tvSpeed15,
      @NonNull TextView tvSpeed2) {
    this.rootView = rootView;
    this.ivSpeed025 = ivSpeed025;
    this.ivSpeed05 = ivSpeed05;
    this.ivSpeed075 = ivSpeed075;
    this.ivSpeed1 = ivSpeed1;
    this.ivSpeed125 = ivSpeed125;
    this.ivSpeed15 = ivSpeed15;
    this.ivSpeed2 = ivSpeed2;
    this.tvSpeed025 = tvSpeed025;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed075 = tvSpeed075;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed2 = tvSpeed2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
