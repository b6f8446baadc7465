package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/** Binding of layout dialog_subscription_prices. */
public final class DialogSubscriptionPricesBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final FrameLayout flContainer;
  @NonNull public final ConstraintLayout clOneMonth;
  @NonNull public final TextView tvOnePrice;
  @NonNull public final TextView tvOnePriceOff;
  @NonNull public final ConstraintLayout clSixMonths;
  @NonNull public final TextView tvSixPrice;
  @NonNull public final TextView tvSixPriceOff;
  @NonNull public final ConstraintLayout clAgreement;
  @NonNull public final CheckBox cbAgreement;
  @NonNull public final TextView tvAgreement;
  @NonNull public final TextView tvAgreementHint;
  @NonNull public final Button btnStartPro;
  @NonNull public final TextView tvOr;
  @NonNull public final Button btnFreeDownload;
  @NonNull public final TextView tvWatchAds;
  @NonNull public final TextView tvSignIn;
  @NonNull public final TextView tvContinueWithoutFeature;
  @NonNull public final Group groupSubscription;

  private DialogSubscriptionPricesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.flContainer = rootView.findViewById(R.id.fl_container);
    this.clOneMonth = rootView.findViewById(R.id.cl_one_month);
    this.tvOnePrice = rootView.findViewById(R.id.tv_one_price);
    this.tvOnePriceOff = rootView.findViewById(R.id.tv_one_price_off);
    this.clSixMonths = rootView.findViewById(R.id.cl_six_months);
    this.tvSixPrice = rootView.findViewById(R.id.tv_six_price);
    this.tvSixPriceOff = rootView.findViewById(R.id.tv_six_price_off);
    this.clAgreement = rootView.findViewById(R.id.cl_agreement);
    this.cbAgreement = rootView.findViewById(R.id.cb_agreement);
    this.tvAgreement = rootView.findViewById(R.id.tv_agreement);
    this.tvAgreementHint = rootView.findViewById(R.id.tv_agreement_hint);
    this.btnStartPro = rootView.findViewById(R.id.btn_start_pro);
    this.tvOr = rootView.findViewById(R.id.tv_or);
    this.btnFreeDownload = rootView.findViewById(R.id.btn_free_download);
    this.tvWatchAds = rootView.findViewById(R.id.tv_watch_ads);
    this.tvSignIn = rootView.findViewById(R.id.tv_sign_in);
    this.tvContinueWithoutFeature = rootView.findViewById(R.id.tv_continue_without_feature);
    this.groupSubscription = rootView.findViewById(R.id.group_subscription);
  }

  @NonNull
  public static DialogSubscriptionPricesBinding bind(@NonNull View rootView) {
    return new DialogSubscriptionPricesBinding((ConstraintLayout) rootView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
