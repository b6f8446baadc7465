package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/item_files_linear.xml, written by hand from its ids. */
public final class ItemFilesLinearBinding implements ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  public final android.widget.ImageView ivThumbnail;
  public final android.widget.ImageView ivPreview;
  public final android.widget.ImageView ivImage;
  public final android.widget.ImageView ivIcon;
  public final android.widget.ImageView ivAppType;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvName;
  public final android.widget.TextView tvDescription;
  public final android.widget.TextView tvFirstSubtitle;
  public final android.widget.TextView tvSecondSubtitle;
  public final android.widget.TextView tvNew;
  public final android.widget.ImageView ivMenu;

  public ItemFilesLinearBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivThumbnail, android.widget.ImageView ivPreview, android.widget.ImageView ivImage, android.widget.ImageView ivIcon, android.widget.ImageView ivAppType, android.widget.TextView tvTitle, android.widget.TextView tvName, android.widget.TextView tvDescription, android.widget.TextView tvFirstSubtitle, android.widget.TextView tvSecondSubtitle, android.widget.TextView tvNew, android.widget.ImageView ivMenu) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.ivPreview = ivPreview;
    this.ivImage = ivImage;
    this.ivIcon = ivIcon;
    this.ivAppType = ivAppType;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.tvDescription = tvDescription;
    this.tvFirstSubtitle = tvFirstSubtitle;
    this.tvSecondSubtitle = tvSecondSubtitle;
    this.tvNew = tvNew;
    this.ivMenu = ivMenu;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFilesLinearBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilesLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_files_linear, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemFilesLinearBinding bind(View rootView) {
    return new ItemFilesLinearBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.ImageView) rootView.findViewById(R.id.iv_thumbnail), (android.widget.ImageView) rootView.findViewById(R.id.iv_preview), (android.widget.ImageView) rootView.findViewById(R.id.iv_image), (android.widget.ImageView) rootView.findViewById(R.id.iv_icon), (android.widget.ImageView) rootView.findViewById(R.id.iv_app_type), (android.widget.TextView) rootView.findViewById(R.id.tv_title), (android.widget.TextView) rootView.findViewById(R.id.tv_name), (android.widget.TextView) rootView.findViewById(R.id.tv_description), (android.widget.TextView) rootView.findViewById(R.id.tv_first_subtitle), (android.widget.TextView) rootView.findViewById(R.id.tv_second_subtitle), (android.widget.TextView) rootView.findViewById(R.id.tv_new), (android.widget.ImageView) rootView.findViewById(R.id.iv_menu));
  }
}
