/*
 * Creates a PreferencesHolder from one Koin-resolved dependency. Its type comes from inference on
 * the constructor parameter, not from an explicit type argument.
 */
package app.di

import app.settings4.PreferencesHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class PreferencesHolderFactory : (Scope, ParametersHolder) -> PreferencesHolder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferencesHolder {
        return PreferencesHolder(
            scope.get()
        )
    }
}
