package net.galvivik.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/dialog_file_info.xml, written by hand from its ids. */
public final class DialogFileInfoBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;
  public final android.widget.ImageView ivType;
  public final android.widget.TextView tvCreatedDesc;
  public final android.widget.TextView tvCreatedTitle;
  public final android.widget.TextView tvDownloadPathDesc;
  public final android.widget.TextView tvDownloadPathTitle;
  public final android.widget.TextView tvDurationDesc;
  public final android.widget.TextView tvDurationTitle;
  public final android.widget.TextView tvSizeDesc;
  public final android.widget.TextView tvSizeTitle;
  public final android.widget.TextView tvTypeDesc;
  public final android.widget.TextView tvTypeTitle;
  public final android.widget.TextView tvWeightDesc;
  public final android.widget.TextView tvWeightTitle;

  public DialogFileInfoBinding(android.widget.LinearLayout rootView, android.widget.ImageView ivType, android.widget.TextView tvCreatedDesc, android.widget.TextView tvCreatedTitle, android.widget.TextView tvDownloadPathDesc, android.widget.TextView tvDownloadPathTitle, android.widget.TextView tvDurationDesc, android.widget.TextView tvDurationTitle, android.widget.TextView tvSizeDesc, android.widget.TextView tvSizeTitle, android.widget.TextView tvTypeDesc, android.widget.TextView tvTypeTitle, android.widget.TextView tvWeightDesc, android.widget.TextView tvWeightTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvCreatedDesc = tvCreatedDesc;
    this.tvCreatedTitle = tvCreatedTitle;
    this.tvDownloadPathDesc = tvDownloadPathDesc;
    this.tvDownloadPathTitle = tvDownloadPathTitle;
    this.tvDurationDesc = tvDurationDesc;
    this.tvDurationTitle = tvDurationTitle;
    this.tvSizeDesc = tvSizeDesc;
    this.tvSizeTitle = tvSizeTitle;
    this.tvTypeDesc = tvTypeDesc;
    this.tvTypeTitle = tvTypeTitle;
    this.tvWeightDesc = tvWeightDesc;
    this.tvWeightTitle = tvWeightTitle;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFileInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFileInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_file_info, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogFileInfoBinding bind(View rootView) {
    return new DialogFileInfoBinding((android.widget.LinearLayout) rootView, (android.widget.ImageView) rootView.findViewById(R.id.iv_type), (android.widget.TextView) rootView.findViewById(R.id.tv_created_desc), (android.widget.TextView) rootView.findViewById(R.id.tv_created_title), (android.widget.TextView) rootView.findViewById(R.id.tv_download_path_desc), (android.widget.TextView) rootView.findViewById(R.id.tv_download_path_title), (android.widget.TextView) rootView.findViewById(R.id.tv_duration_desc), (android.widget.TextView) rootView.findViewById(R.id.tv_duration_title), (android.widget.TextView) rootView.findViewById(R.id.tv_size_desc), (android.widget.TextView) rootView.findViewById(R.id.tv_size_title), (android.widget.TextView) rootView.findViewById(R.id.tv_type_desc), (android.widget.TextView) rootView.findViewById(R.id.tv_type_title), (android.widget.TextView) rootView.findViewById(R.id.tv_weight_desc), (android.widget.TextView) rootView.findViewById(R.id.tv_weight_title));
  }
}
