package app.onboarding.view;

import android.widget.CompoundButton;

import app.screen.f_2;

import com.example.savefromNew.R;

import d1.g_2;

import moxy.PresenterScopeKt;

import nb.m0_2;

import net.galvivik.helper.onboarding.OnBoardingPresenter;
import net.galvivik.helper.onboarding.OnboardingActivity;

import app.settings4.DarkThemeWriter;

public final class OnboardingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final OnboardingActivity activity;

    public OnboardingSwitchListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        OnboardingActivity onboardingActivity = this.activity;
        OnBoardingPresenter onBoardingPresenter = (OnBoardingPresenter) onboardingActivity.presenterDelegate.getValue(onboardingActivity, OnboardingActivity.$$delegatedProperties[1]);
        // img_onboarding_four_black is shown while the switch is on, img_onboarding_four_white
        // while it is off.
        int drawable = isChecked ? R.drawable.img_onboarding_four_black : R.drawable.img_onboarding_four_white;
        onBoardingPresenter.getViewState().setSelectedSort(drawable);
        onBoardingPresenter.isFirstRun = isChecked;
        // Stores 1 (dark) when checked and 0 (light) when not; the system value 2 never comes from
        // here. The write is tied to the presenter's scope.
        f_2.k(f_2.i(g_2.i(onBoardingPresenter.repository.dataStore, new DarkThemeWriter(isChecked ? 1 : 0)), m0_2.b), PresenterScopeKt.getPresenterScope(onBoardingPresenter));
    }
}
