/*
 * Collects the views of a layout rooted at a ConstraintLayout: an AppCompatEditText named
 * searchInput, a LinearLayout container, a RecyclerView, a Toolbar and a TextView named emptyText.
 * All fields are final and set once by the constructor, and getRoot returns the ConstraintLayout.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatEditText searchInput;

  @NonNull public final LinearLayout container;

  @NonNull public final RecyclerView list;

  @NonNull public final Toolbar toolbar;

  /**
   * Held independently of list; nothing in this class ties its visibility to how many items the
   * list shows.
   */
  @NonNull public final TextView emptyText;

  public SearchListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchInput,
      @NonNull LinearLayout container,
      @NonNull RecyclerView list,
      @NonNull Toolbar toolbar,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.container = container;
    this.list = list;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
