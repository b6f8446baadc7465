package net.galvivik.helper.onboarding

import androidx.activity.ComponentActivity
import net.galvivik.helper.databinding.ActivityOnboardingBinding
import viewutils.AppDefaults

/**
 * Used by the viewBinding delegate, so it runs only once the content view is set.
 */
class BindingFactory : Function1<ComponentActivity, ActivityOnboardingBinding> {
    // Binds the layout found at the activity's root view
    override fun invoke(activity: ComponentActivity): ActivityOnboardingBinding =
        ActivityOnboardingBinding.bind(AppDefaults.rootView(activity))
}
