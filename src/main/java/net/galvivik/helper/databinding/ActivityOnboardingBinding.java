package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/**
 * View binding of layout/activity_onboarding.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivImage;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvSubtitle;

  @NonNull public final SwitchCompat switchTheme;

  @NonNull public final Button btnNext;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull SwitchCompat switchTheme,
      @NonNull Button btnNext) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.switchTheme = switchTheme;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    return new ActivityOnboardingBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_image), rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_subtitle), rootView.findViewById(R.id.switch_theme),
        rootView.findViewById(R.id.btn_next));
  }
}
