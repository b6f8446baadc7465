/*
 * Creates a SupportPresenter from an Android Context, a ClipboardManager and the PreferencesStore
 * from app.download.path, not app.prefs.PreferenceStore. All three come from the Koin scope.
 */
package app.di

import android.content.ClipboardManager
import android.content.Context
import app.download.path.PreferencesStore
import net.galvivik.helper.browser.settings.support.SupportPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SupportPresenterFactory : (Scope, ParametersHolder) -> SupportPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SupportPresenter {
        return SupportPresenter(
            scope.get<Context>(),
            scope.get<ClipboardManager>(),
            scope.get<PreferencesStore>()
        )
    }
}
