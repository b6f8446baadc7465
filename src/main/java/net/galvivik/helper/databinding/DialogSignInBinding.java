package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/** Binding of layout dialog_sign_in. */
public final class DialogSignInBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final Button btnSignIn;

  @NonNull public final Button btnSignInWithEmail;

  @NonNull public final Button btnCancel;

  @NonNull public final View vLoadingBg;

  @NonNull public final ProgressBar pbLoading;

  private DialogSignInBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.btnSignIn = rootView.findViewById(R.id.btn_sign_in);
    this.btnSignInWithEmail = rootView.findViewById(R.id.btn_sign_in_with_email);
    this.btnCancel = rootView.findViewById(R.id.btn_cancel);
    this.vLoadingBg = rootView.findViewById(R.id.v_loading_bg);
    this.pbLoading = rootView.findViewById(R.id.pb_loading);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    return new DialogSignInBinding((FrameLayout) rootView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
