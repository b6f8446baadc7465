package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_payment; PaymentActivity finds the views and builds it. */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final LinearLayout llPaymentCompleting;
  @NonNull public final ProgressBar pbLoading;
  @NonNull public final Toolbar toolbar;
  @NonNull public final WebView wvCheckout;

  public ActivityPaymentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llPaymentCompleting,
      @NonNull ProgressBar pbLoading, @NonNull Toolbar toolbar, @NonNull WebView wvCheckout) {
    this.rootView = rootView;
    this.llPaymentCompleting = llPaymentCompleting;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.wvCheckout = wvCheckout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
