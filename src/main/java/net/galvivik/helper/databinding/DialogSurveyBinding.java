package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/** Binding of layout dialog_survey. */
public final class DialogSurveyBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final CheckBox cbExpensive;

  @NonNull public final CheckBox cbFreeFeatures;

  @NonNull public final CheckBox cbPreview;

  @NonNull public final Button btnContinue;

  private DialogSurveyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.cbExpensive = rootView.findViewById(R.id.cb_expensive);
    this.cbFreeFeatures = rootView.findViewById(R.id.cb_free_features);
    this.cbPreview = rootView.findViewById(R.id.cb_preview);
    this.btnContinue = rootView.findViewById(R.id.btn_continue);
  }

  @NonNull
  public static DialogSurveyBinding bind(@NonNull View rootView) {
    return new DialogSurveyBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
