package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_change_download_path: each field is the view with the same id, looked up once in bind().
 */
public final class DialogChangeDownloadPathBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ConstraintLayout clPhone;
  @NonNull public final ConstraintLayout clSdcard;
  @NonNull public final View vSeparator;
  @NonNull public final TextView tvPhoneDescription;
  @NonNull public final TextView tvSdcardDescription;

  private DialogChangeDownloadPathBinding(@NonNull LinearLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.clPhone = view.findViewById(com.example.savefromNew.R.id.cl_phone);
    this.clSdcard = view.findViewById(com.example.savefromNew.R.id.cl_sdcard);
    this.vSeparator = view.findViewById(com.example.savefromNew.R.id.v_separator);
    this.tvPhoneDescription = view.findViewById(com.example.savefromNew.R.id.tv_phone_description);
    this.tvSdcardDescription = view.findViewById(com.example.savefromNew.R.id.tv_sdcard_description);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDownloadPathBinding bind(@NonNull View view) {
    return new DialogChangeDownloadPathBinding((LinearLayout) view, view);
  }
}
