package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/** Binding of layout dialog_disable_ads. */
public final class DialogDisableAdsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button btnDisableAds;

  @NonNull public final Button btnSignIn;

  @NonNull public final Button btnContinueWithAds;

  private DialogDisableAdsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.btnDisableAds = rootView.findViewById(R.id.btn_disable_ads);
    this.btnSignIn = rootView.findViewById(R.id.btn_sign_in);
    this.btnContinueWithAds = rootView.findViewById(R.id.btn_continue_with_ads);
  }

  @NonNull
  public static DialogDisableAdsBinding bind(@NonNull View rootView) {
    return new DialogDisableAdsBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
