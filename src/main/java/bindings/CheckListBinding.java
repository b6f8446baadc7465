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
 * List with a check box, an action button and an empty-state text under a ConstraintLayout root.
 * The child references are final and set once.
 */
public final class CheckListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final CheckBox checkBox;

  @NonNull public final RecyclerView list;

  @NonNull public final TextView emptyText;

  public CheckListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton,
      @NonNull CheckBox checkBox,
      @NonNull RecyclerView list,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
