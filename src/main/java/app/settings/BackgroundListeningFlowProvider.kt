/*
 * Supplies the background listening flag as a Flow from the preferences DataStore, read through
 * ReadBackgroundListening, so an unset key reads as true.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.get
import app.files2.DefinitionBase
import kotlinx.coroutines.flow.Flow

class BackgroundListeningFlowProvider(
    private val dataStore: DataStore<Preferences>,
) : DefinitionBase<Unit, Boolean>(0) {

    override val read: () -> Flow<Boolean> = {
        dataStore.get(ReadBackgroundListening)
    }
}
