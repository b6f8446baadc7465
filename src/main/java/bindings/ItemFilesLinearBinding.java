package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/item_files_linear.xml, written by hand from its ids. */
public final class ItemFilesLinearBinding implements ViewBinding {
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull public final android.widget.ImageView ivMenu;
  @NonNull public final android.widget.ImageView ivPreview;
  @NonNull public final android.widget.TextView tvDescription;
  @NonNull public final android.widget.TextView tvName;

  public ItemFilesLinearBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivMenu, @NonNull android.widget.ImageView ivPreview, @NonNull android.widget.TextView tvDescription, @NonNull android.widget.TextView tvName) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivPreview = ivPreview;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_files_linear, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemFilesLinearBinding bind(@NonNull View rootView) {
    return new ItemFilesLinearBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.ImageView) rootView.findViewById(R.id.iv_menu), (android.widget.ImageView) rootView.findViewById(R.id.iv_preview), (android.widget.TextView) rootView.findViewById(R.id.tv_description), (android.widget.TextView) rootView.findViewById(R.id.tv_name));
  }
}
