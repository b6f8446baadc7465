package net.galvivik.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/dialog_sort.xml, written by hand from its ids. */
public final class DialogSortBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;
  public final android.widget.LinearLayout llSortNameAsc;
  public final android.widget.RadioButton rbSortNameAsc;
  public final android.widget.LinearLayout llSortNameDesc;
  public final android.widget.RadioButton rbSortNameDesc;
  public final android.widget.LinearLayout llSortDateAsc;
  public final android.widget.RadioButton rbSortDateAsc;
  public final android.widget.LinearLayout llSortDateDesc;
  public final android.widget.RadioButton rbSortDateDesc;
  public final android.widget.LinearLayout llSortSizeAsc;
  public final android.widget.RadioButton rbSortSizeAsc;
  public final android.widget.LinearLayout llSortSizeDesc;
  public final android.widget.RadioButton rbSortSizeDesc;

  public DialogSortBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout llSortNameAsc, android.widget.RadioButton rbSortNameAsc, android.widget.LinearLayout llSortNameDesc, android.widget.RadioButton rbSortNameDesc, android.widget.LinearLayout llSortDateAsc, android.widget.RadioButton rbSortDateAsc, android.widget.LinearLayout llSortDateDesc, android.widget.RadioButton rbSortDateDesc, android.widget.LinearLayout llSortSizeAsc, android.widget.RadioButton rbSortSizeAsc, android.widget.LinearLayout llSortSizeDesc, android.widget.RadioButton rbSortSizeDesc) {
    this.rootView = rootView;
    this.llSortNameAsc = llSortNameAsc;
    this.rbSortNameAsc = rbSortNameAsc;
    this.llSortNameDesc = llSortNameDesc;
    this.rbSortNameDesc = rbSortNameDesc;
    this.llSortDateAsc = llSortDateAsc;
    this.rbSortDateAsc = rbSortDateAsc;
    this.llSortDateDesc = llSortDateDesc;
    this.rbSortDateDesc = rbSortDateDesc;
    this.llSortSizeAsc = llSortSizeAsc;
    this.rbSortSizeAsc = rbSortSizeAsc;
    this.llSortSizeDesc = llSortSizeDesc;
    this.rbSortSizeDesc = rbSortSizeDesc;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogSortBinding bind(View rootView) {
    return new DialogSortBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_name_asc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_name_asc), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_name_desc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_name_desc), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_date_asc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_date_asc), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_date_desc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_date_desc), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_size_asc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_size_asc), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_size_desc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_size_desc));
  }
}
