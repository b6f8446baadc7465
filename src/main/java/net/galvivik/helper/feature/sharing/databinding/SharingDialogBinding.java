package net.galvivik.helper.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/dialog_sharing.xml, written by hand from its ids. */
public final class SharingDialogBinding implements ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  public final androidx.recyclerview.widget.RecyclerView rvShare;
  public final android.widget.TextView tvFilesAmount;

  public SharingDialogBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.recyclerview.widget.RecyclerView rvShare, android.widget.TextView tvFilesAmount) {
    this.rootView = rootView;
    this.rvShare = rvShare;
    this.tvFilesAmount = tvFilesAmount;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  public static SharingDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SharingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sharing, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static SharingDialogBinding bind(View rootView) {
    return new SharingDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_share), (android.widget.TextView) rootView.findViewById(R.id.tv_files_amount));
  }
}
