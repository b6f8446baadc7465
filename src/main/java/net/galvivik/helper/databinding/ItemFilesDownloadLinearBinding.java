package net.galvivik.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/item_files_download_linear.xml, written by hand from its ids. */
public final class ItemFilesDownloadLinearBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;
  public final android.widget.FrameLayout flProgress;
  public final android.widget.ProgressBar pbDownload;
  public final android.widget.ImageView ivAction;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvDescription;
  public final android.widget.ImageView ivMenu;

  public ItemFilesDownloadLinearBinding(android.widget.LinearLayout rootView, android.widget.FrameLayout flProgress, android.widget.ProgressBar pbDownload, android.widget.ImageView ivAction, android.widget.TextView tvTitle, android.widget.TextView tvDescription, android.widget.ImageView ivMenu) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.pbDownload = pbDownload;
    this.ivAction = ivAction;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.ivMenu = ivMenu;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFilesDownloadLinearBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilesDownloadLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_files_download_linear, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemFilesDownloadLinearBinding bind(View rootView) {
    return new ItemFilesDownloadLinearBinding((android.widget.LinearLayout) rootView, (android.widget.FrameLayout) rootView.findViewById(R.id.fl_progress), (android.widget.ProgressBar) rootView.findViewById(R.id.pb_download), (android.widget.ImageView) rootView.findViewById(R.id.iv_action), (android.widget.TextView) rootView.findViewById(R.id.tv_title), (android.widget.TextView) rootView.findViewById(R.id.tv_description), (android.widget.ImageView) rootView.findViewById(R.id.iv_menu));
  }
}
