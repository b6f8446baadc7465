package net.galvivik.helper.feature.update.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/**
 * View binding of activity_update: each field is the view with the same id, looked up once in bind().
 */
public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final Button btnUpdate;
  @NonNull public final LinearLayout llInfo;
  @NonNull public final LinearLayout llProgress;
  @NonNull public final ProgressBar pbDownloading;
  @NonNull public final TextView tvProgress;

  private ActivityUpdateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.btnUpdate = rootView.findViewById(R.id.btn_update);
    this.llInfo = rootView.findViewById(R.id.ll_info);
    this.llProgress = rootView.findViewById(R.id.ll_progress);
    this.pbDownloading = rootView.findViewById(R.id.pb_downloading);
    this.tvProgress = rootView.findViewById(R.id.tv_progress);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View view) {
    return new ActivityUpdateBinding((FrameLayout) view);
  }
}
