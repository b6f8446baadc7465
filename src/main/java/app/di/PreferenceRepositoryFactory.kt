package app.di

import app.settings4.PreferencesHolder
import org.koin.core.scope.Scope
import wh.a_2

class PreferenceRepositoryFactory : (Scope, a_2) -> PreferencesHolder {

    override fun invoke(scope: Scope, parameters: a_2): PreferencesHolder {
        // The untyped get takes its type from the constructor's parameter type.
        return PreferencesHolder(
            scope.get()
        )
    }
}
