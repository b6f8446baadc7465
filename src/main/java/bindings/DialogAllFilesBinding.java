package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/dialog_all_files.xml, written by hand from its ids. */
public final class DialogAllFilesBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;
  public final android.widget.TextView tvConvert;
  public final android.widget.TextView tvDelete;
  public final android.widget.TextView tvInfo;
  public final android.widget.TextView tvRename;
  public final android.widget.TextView tvSelect;
  public final android.widget.TextView tvShare;

  public DialogAllFilesBinding(android.widget.LinearLayout rootView, android.widget.TextView tvConvert, android.widget.TextView tvDelete, android.widget.TextView tvInfo, android.widget.TextView tvRename, android.widget.TextView tvSelect, android.widget.TextView tvShare) {
    this.rootView = rootView;
    this.tvConvert = tvConvert;
    this.tvDelete = tvDelete;
    this.tvInfo = tvInfo;
    this.tvRename = tvRename;
    this.tvSelect = tvSelect;
    this.tvShare = tvShare;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAllFilesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAllFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_all_files, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogAllFilesBinding bind(View rootView) {
    return new DialogAllFilesBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) rootView.findViewById(R.id.tv_convert), (android.widget.TextView) rootView.findViewById(R.id.tv_delete), (android.widget.TextView) rootView.findViewById(R.id.tv_info), (android.widget.TextView) rootView.findViewById(R.id.tv_rename), (android.widget.TextView) rootView.findViewById(R.id.tv_select), (android.widget.TextView) rootView.findViewById(R.id.tv_share));
  }
}
