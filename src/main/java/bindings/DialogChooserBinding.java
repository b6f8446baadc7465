package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The chooser's list with its select-all check box and label and the download button under a
 * ConstraintLayout root.
 * The child references are final and set once.
 */
public final class DialogChooserBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnDownload;

  @NonNull public final CheckBox cbSelectAll;

  @NonNull public final RecyclerView rvDownloads;

  @NonNull public final TextView tvSelectAll;

  public DialogChooserBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload,
      @NonNull CheckBox cbSelectAll,
      @NonNull RecyclerView rvDownloads,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.cbSelectAll = cbSelectAll;
    this.rvDownloads = rvDownloads;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
