package net.galvivik.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/item_files_grid_feature.xml, written by hand from its ids. */
public final class ItemFilesGridFeatureBinding implements ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  public final android.widget.ImageView ivThumbnail;
  public final android.widget.ImageView ivAppType;
  public final android.widget.ImageView ivMenu;
  public final android.widget.LinearLayout clBottomInfo;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvFirstSubtitle;
  public final android.widget.TextView tvSecondSubtitle;
  public final android.widget.TextView tvNew;

  public ItemFilesGridFeatureBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivThumbnail, android.widget.ImageView ivAppType, android.widget.ImageView ivMenu, android.widget.LinearLayout clBottomInfo, android.widget.TextView tvTitle, android.widget.TextView tvFirstSubtitle, android.widget.TextView tvSecondSubtitle, android.widget.TextView tvNew) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.ivAppType = ivAppType;
    this.ivMenu = ivMenu;
    this.clBottomInfo = clBottomInfo;
    this.tvTitle = tvTitle;
    this.tvFirstSubtitle = tvFirstSubtitle;
    this.tvSecondSubtitle = tvSecondSubtitle;
    this.tvNew = tvNew;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFilesGridFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilesGridFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_files_grid_feature, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemFilesGridFeatureBinding bind(View rootView) {
    return new ItemFilesGridFeatureBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.ImageView) rootView.findViewById(R.id.iv_thumbnail), (android.widget.ImageView) rootView.findViewById(R.id.iv_app_type), (android.widget.ImageView) rootView.findViewById(R.id.iv_menu), (android.widget.LinearLayout) rootView.findViewById(R.id.cl_bottom_info), (android.widget.TextView) rootView.findViewById(R.id.tv_title), (android.widget.TextView) rootView.findViewById(R.id.tv_first_subtitle), (android.widget.TextView) rootView.findViewById(R.id.tv_second_subtitle), (android.widget.TextView) rootView.findViewById(R.id.tv_new));
  }
}
