package net.galvivik.helper.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/item_sharing.xml, written by hand from its ids. */
public final class ItemSharingBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;
  public final android.widget.ImageView ivType;
  public final android.widget.TextView tvDescription;
  public final android.widget.TextView tvTitle;

  public ItemSharingBinding(android.widget.LinearLayout rootView, android.widget.ImageView ivType, android.widget.TextView tvDescription, android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSharingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSharingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sharing, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemSharingBinding bind(View rootView) {
    return new ItemSharingBinding((android.widget.LinearLayout) rootView, (android.widget.ImageView) rootView.findViewById(R.id.iv_type), (android.widget.TextView) rootView.findViewById(R.id.tv_description), (android.widget.TextView) rootView.findViewById(R.id.tv_title));
  }
}
