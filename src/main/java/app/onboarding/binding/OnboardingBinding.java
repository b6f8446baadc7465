/*
 * Holds final typed references to the six views of one onboarding layout, all fixed once in the
 * constructor; getRoot returns the ConstraintLayout root for the host to display.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final TextView titleText;

    /**
     * The argument order is root, button, first container, second container, progress bar, title,
     * which is not the field order, so callers pass the second container before the progress bar.
     */
    public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer, @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
