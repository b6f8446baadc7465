package app.di

import android.content.ClipboardManager
import android.content.Context
import app.download.path.PreferencesStore
import net.galvivik.helper.browser.settings.support.SupportPresenter
import org.koin.core.scope.Scope
import wh.a_2

class SupportPresenterFactory : (Scope, a_2) -> SupportPresenter {

    /**
     * Context, ClipboardManager and PreferencesStore are fetched from the scope on every invoke,
     * in constructor order.
     */
    override fun invoke(scope: Scope, parameters: a_2): SupportPresenter {
        return SupportPresenter(
            scope.get<Context>(),
            scope.get<ClipboardManager>(),
            scope.get<PreferencesStore>()
        )
    }
}
