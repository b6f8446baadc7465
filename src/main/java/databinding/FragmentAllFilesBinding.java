package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/fragment_all_files.xml, written by hand from its ids. */
public final class FragmentAllFilesBinding implements ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  public final android.widget.Button btnDownload;
  public final android.widget.LinearLayout clEmptyData;
  public final android.widget.ProgressBar pbLoading;
  public final androidx.recyclerview.widget.RecyclerView rvAllFiles;
  public final androidx.recyclerview.widget.RecyclerView rvBreadCrumbs;
  public final android.widget.TextView tvEmptyDescription;
  public final android.widget.TextView tvEmptyTitle;

  public FragmentAllFilesBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.Button btnDownload, android.widget.LinearLayout clEmptyData, android.widget.ProgressBar pbLoading, androidx.recyclerview.widget.RecyclerView rvAllFiles, androidx.recyclerview.widget.RecyclerView rvBreadCrumbs, android.widget.TextView tvEmptyDescription, android.widget.TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.clEmptyData = clEmptyData;
    this.pbLoading = pbLoading;
    this.rvAllFiles = rvAllFiles;
    this.rvBreadCrumbs = rvBreadCrumbs;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAllFilesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAllFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_files, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentAllFilesBinding bind(View rootView) {
    return new FragmentAllFilesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.Button) rootView.findViewById(R.id.btn_download), (android.widget.LinearLayout) rootView.findViewById(R.id.cl_empty_data), (android.widget.ProgressBar) rootView.findViewById(R.id.pb_loading), (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_all_files), (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_bread_crumbs), (android.widget.TextView) rootView.findViewById(R.id.tv_empty_description), (android.widget.TextView) rootView.findViewById(R.id.tv_empty_title));
  }
}
