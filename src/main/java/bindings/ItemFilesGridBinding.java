package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/item_files_grid.xml, written by hand from its ids. */
public final class ItemFilesGridBinding implements ViewBinding {
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clBottomInfo;
  @NonNull public final android.widget.ImageView ivBg;
  @NonNull public final android.widget.ImageView ivMenu;
  @NonNull public final android.widget.ImageView ivType;
  @NonNull public final android.widget.TextView tvDescription;
  @NonNull public final android.widget.TextView tvName;

  public ItemFilesGridBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clBottomInfo, @NonNull android.widget.ImageView ivBg, @NonNull android.widget.ImageView ivMenu, @NonNull android.widget.ImageView ivType, @NonNull android.widget.TextView tvDescription, @NonNull android.widget.TextView tvName) {
    this.rootView = rootView;
    this.clBottomInfo = clBottomInfo;
    this.ivBg = ivBg;
    this.ivMenu = ivMenu;
    this.ivType = ivType;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_files_grid, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemFilesGridBinding bind(@NonNull View rootView) {
    return new ItemFilesGridBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView.findViewById(R.id.cl_bottom_info), (android.widget.ImageView) rootView.findViewById(R.id.iv_bg), (android.widget.ImageView) rootView.findViewById(R.id.iv_menu), (android.widget.ImageView) rootView.findViewById(R.id.iv_type), (android.widget.TextView) rootView.findViewById(R.id.tv_description), (android.widget.TextView) rootView.findViewById(R.id.tv_name));
  }
}
