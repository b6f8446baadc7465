package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/fragment_files_search.xml, written by hand from its ids. */
public final class FragmentFilesSearchBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;
  public final android.widget.EditText etSearch;
  public final android.widget.LinearLayout llSearching;
  public final androidx.recyclerview.widget.RecyclerView rvSearch;
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  public final android.widget.TextView tvNotice;

  public FragmentFilesSearchBinding(android.widget.LinearLayout rootView, android.widget.EditText etSearch, android.widget.LinearLayout llSearching, androidx.recyclerview.widget.RecyclerView rvSearch, com.google.android.material.appbar.MaterialToolbar toolbar, android.widget.TextView tvNotice) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearching = llSearching;
    this.rvSearch = rvSearch;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFilesSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFilesSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_files_search, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentFilesSearchBinding bind(View rootView) {
    return new FragmentFilesSearchBinding((android.widget.LinearLayout) rootView, (android.widget.EditText) rootView.findViewById(R.id.et_search), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_searching), (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_search), (com.google.android.material.appbar.MaterialToolbar) rootView.findViewById(R.id.toolbar), (android.widget.TextView) rootView.findViewById(R.id.tv_notice));
  }
}
