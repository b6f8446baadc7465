/*
 * Gathers the views of a layout rooted at a ConstraintLayout: a nested ConstraintLayout named
 * body, a RecyclerView, three TextViews, a LinearLayout named buttonRow and two buttons. Each
 * reference is final and assigned once in the constructor, and getRoot exposes the outer layout.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DetailListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, unlike secondaryButton, which is a plain Button, so
   * AppCompat-specific calls are available on this field without a cast.
   */
  @NonNull public final AppCompatButton primaryButton;

  @NonNull public final Button secondaryButton;

  @NonNull public final LinearLayout buttonRow;

  @NonNull public final ConstraintLayout body;

  @NonNull public final RecyclerView list;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView footerText;

  /**
   * Arguments are stored in the order given; the three TextView parameters share one type, so
   * swapping two of them still compiles but binds the wrong text.
   */
  public DetailListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton,
      @NonNull Button secondaryButton,
      @NonNull LinearLayout buttonRow,
      @NonNull ConstraintLayout body,
      @NonNull RecyclerView list,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonRow = buttonRow;
    this.body = body;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
