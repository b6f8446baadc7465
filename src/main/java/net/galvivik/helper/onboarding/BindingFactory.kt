/*
 * Builds the onboarding screen's view binding from an activity by binding the first child of its
 * content frame, so the layout must already be set.
 */
package net.galvivik.helper.onboarding

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import net.galvivik.helper.databinding.ActivityOnboardingBinding

class BindingFactory : Function1<ComponentActivity, ActivityOnboardingBinding> {
    // Binds the layout found at the activity's root view
    override fun invoke(activity: ComponentActivity): ActivityOnboardingBinding =
        ActivityOnboardingBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
}
