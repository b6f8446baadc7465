package net.galvivik.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/item_files_header.xml, written by hand from its ids. */
public final class ItemFilesHeaderBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;
  public final android.widget.TextView tvTitle;

  public ItemFilesHeaderBinding(android.widget.LinearLayout rootView, android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFilesHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilesHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_files_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemFilesHeaderBinding bind(View rootView) {
    return new ItemFilesHeaderBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) rootView.findViewById(R.id.tv_title));
  }
}
