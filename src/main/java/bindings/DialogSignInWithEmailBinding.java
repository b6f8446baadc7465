package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/** Binding of layout dialog_sign_in_with_email. */
public final class DialogSignInWithEmailBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final EditText etEmail;

  @NonNull public final ProgressBar pbLoading;

  private DialogSignInWithEmailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.etEmail = rootView.findViewById(R.id.et_email);
    this.pbLoading = rootView.findViewById(R.id.pb_loading);
  }

  @NonNull
  public static DialogSignInWithEmailBinding bind(@NonNull View rootView) {
    return new DialogSignInWithEmailBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
