/*
 * Koin definition that builds a SettingsStore from one dependency resolved by type from the scope.
 */
package app.player

import app.settings3.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DataStoreFactory : Function2<Scope, ParametersHolder, SettingsStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SettingsStore {
        return SettingsStore(p1.get())
    }
}
