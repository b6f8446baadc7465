package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings: each field is the view with the same id, looked up once in bind().
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final Toolbar toolbar;
  @NonNull public final TextView tvWriteMessage;
  @NonNull public final LinearLayout llDownloadPath;
  @NonNull public final TextView tvTheme;
  @NonNull public final TextView tvDownloadPathDescription;
  @NonNull public final ImageView ivDownloadPath;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.toolbar = view.findViewById(com.example.savefromNew.R.id.toolbar);
    this.tvWriteMessage = view.findViewById(com.example.savefromNew.R.id.tv_write_message);
    this.llDownloadPath = view.findViewById(com.example.savefromNew.R.id.ll_download_path);
    this.tvTheme = view.findViewById(com.example.savefromNew.R.id.tv_theme);
    this.tvDownloadPathDescription = view.findViewById(com.example.savefromNew.R.id.tv_download_path_description);
    this.ivDownloadPath = view.findViewById(com.example.savefromNew.R.id.iv_download_path);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return new FragmentSettingsBinding((LinearLayout) view, view);
  }
}
