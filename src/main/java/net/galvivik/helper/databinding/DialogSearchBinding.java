package net.galvivik.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/dialog_search.xml, written by hand from its ids. */
public final class DialogSearchBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;
  public final android.widget.TextView tvDelete;
  public final android.widget.TextView tvShare;
  public final android.widget.TextView tvShowInFiles;

  public DialogSearchBinding(android.widget.LinearLayout rootView, android.widget.TextView tvDelete, android.widget.TextView tvShare, android.widget.TextView tvShowInFiles) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
    this.tvShowInFiles = tvShowInFiles;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogSearchBinding bind(View rootView) {
    return new DialogSearchBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) rootView.findViewById(R.id.tv_delete), (android.widget.TextView) rootView.findViewById(R.id.tv_share), (android.widget.TextView) rootView.findViewById(R.id.tv_show_in_files));
  }
}
