package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.get
import app.files2.DefinitionBase
import qb.f_2

class BackgroundListeningFlowProvider(
    private val dataStore: DataStore<Preferences>,
) : DefinitionBase<Unit, Boolean>(0) {

    /**
     * Maps through ReadBackgroundListening, so an unset key reads as true.
     */
    override val read: () -> f_2<Boolean> = {
        dataStore.get(ReadBackgroundListening)
    }
}
