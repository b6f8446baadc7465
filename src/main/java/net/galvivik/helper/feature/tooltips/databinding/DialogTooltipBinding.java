package net.galvivik.helper.feature.tooltips.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_tooltip: each field is the view with the same id, looked up once in bind().
 */
public final class DialogTooltipBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final ConstraintLayout clPlayerTooltip;

  private DialogTooltipBinding(@NonNull FrameLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.clPlayerTooltip = view.findViewById(com.example.savefromNew.R.id.cl_player_tooltip);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooltipBinding bind(@NonNull View view) {
    return new DialogTooltipBinding((FrameLayout) view, view);
  }
}
