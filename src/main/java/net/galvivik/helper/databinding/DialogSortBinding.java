package net.galvivik.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/dialog_sort.xml, written by hand from its ids. */
public final class DialogSortBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;
  public final android.widget.LinearLayout llSortDateAsc;
  public final android.widget.LinearLayout llSortDateDesc;
  public final android.widget.LinearLayout llSortNameAsc;
  public final android.widget.LinearLayout llSortNameDesc;
  public final android.widget.LinearLayout llSortSizeAsc;
  public final android.widget.LinearLayout llSortSizeDesc;
  public final android.widget.RadioButton rbSortDateAsc;
  public final android.widget.RadioButton rbSortDateDesc;
  public final android.widget.RadioButton rbSortNameAsc;
  public final android.widget.RadioButton rbSortNameDesc;
  public final android.widget.RadioButton rbSortSizeAsc;
  public final android.widget.RadioButton rbSortSizeDesc;

  public DialogSortBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout llSortDateAsc, android.widget.LinearLayout llSortDateDesc, android.widget.LinearLayout llSortNameAsc, android.widget.LinearLayout llSortNameDesc, android.widget.LinearLayout llSortSizeAsc, android.widget.LinearLayout llSortSizeDesc, android.widget.RadioButton rbSortDateAsc, android.widget.RadioButton rbSortDateDesc, android.widget.RadioButton rbSortNameAsc, android.widget.RadioButton rbSortNameDesc, android.widget.RadioButton rbSortSizeAsc, android.widget.RadioButton rbSortSizeDesc) {
    this.rootView = rootView;
    this.llSortDateAsc = llSortDateAsc;
    this.llSortDateDesc = llSortDateDesc;
    this.llSortNameAsc = llSortNameAsc;
    this.llSortNameDesc = llSortNameDesc;
    this.llSortSizeAsc = llSortSizeAsc;
    this.llSortSizeDesc = llSortSizeDesc;
    this.rbSortDateAsc = rbSortDateAsc;
    this.rbSortDateDesc = rbSortDateDesc;
    this.rbSortNameAsc = rbSortNameAsc;
    this.rbSortNameDesc = rbSortNameDesc;
    this.rbSortSizeAsc = rbSortSizeAsc;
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
    return new DialogSortBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_date_asc), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_date_desc), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_name_asc), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_name_desc), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_size_asc), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_sort_size_desc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_date_asc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_date_desc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_name_asc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_name_desc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_size_asc), (android.widget.RadioButton) rootView.findViewById(R.id.rb_sort_size_desc));
  }
}
