/*
 * Reacts to the onboarding switch by updating the presenter's view state, its first-run flag and a
 * stored theme value. The image change goes through the view state at once, while the storage
 * write runs asynchronously as a coroutine.
 */
package app.onboarding.view;

import android.widget.CompoundButton;

import com.example.savefromNew.R;

import datastore.DataStoreFlowsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import moxy.PresenterScopeKt;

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
        OnBoardingPresenter onBoardingPresenter = onboardingActivity.getPresenter();
        // Checked selects the black image and unchecked the white one; setSelectedSort receives
        // this drawable id.
        int drawable = isChecked ? R.drawable.img_onboarding_four_black : R.drawable.img_onboarding_four_white;
        onBoardingPresenter.getViewState().setSelectedSort(drawable);
        onBoardingPresenter.setFirstRun(isChecked);
        // Writes 1 when checked and 0 otherwise; flowOn runs the edit on the IO dispatcher, and
        // launchIn collects it in the presenter's scope.
        FlowKt.launchIn(FlowKt.flowOn(DataStoreFlowsKt.editFlow(onBoardingPresenter.getRepository().getDataStore(), new DarkThemeWriter(isChecked ? 1 : 0)), Dispatchers.getIO()), PresenterScopeKt.getPresenterScope(onBoardingPresenter));
    }
}
