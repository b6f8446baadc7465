package net.galvivik.helper.feature.update

import androidx.activity.ComponentActivity
import net.galvivik.helper.feature.update.databinding.ActivityUpdateBinding
import views.rootView

internal class BindingFactory : (ComponentActivity) -> ActivityUpdateBinding {
    override fun invoke(activity: ComponentActivity): ActivityUpdateBinding {
        return ActivityUpdateBinding.bind(activity.rootView)
    }
}
