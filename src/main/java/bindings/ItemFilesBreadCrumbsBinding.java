package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/item_files_bread_crumbs.xml, written by hand from its ids. */
public final class ItemFilesBreadCrumbsBinding implements ViewBinding {
  @NonNull public final android.widget.LinearLayout rootView;
  @NonNull public final android.widget.ImageView ivArrow;
  @NonNull public final android.widget.TextView tvTitle;

  public ItemFilesBreadCrumbsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivArrow, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesBreadCrumbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_files_bread_crumbs, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemFilesBreadCrumbsBinding bind(@NonNull View rootView) {
    return new ItemFilesBreadCrumbsBinding((android.widget.LinearLayout) rootView, (android.widget.ImageView) rootView.findViewById(R.id.iv_arrow), (android.widget.TextView) rootView.findViewById(R.id.tv_title));
  }
}
