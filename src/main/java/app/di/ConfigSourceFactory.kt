package app.di

import app.prefs.PreferenceStore
import org.koin.core.scope.Scope
import wh.a_2

class ConfigSourceFactory : (Scope, a_2) -> PreferenceStore {

    override fun invoke(scope: Scope, parameters: a_2): PreferenceStore {
        // PreferenceStore takes one dependency, typed by its constructor and fetched from the
        // scope.
        return PreferenceStore(
            scope.get()
        )
    }
}
