package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Reads the store through reader; emits again after every write to the store.
 */
fun <T> dataFlow(store: DataStore<Preferences>, reader: (Preferences) -> T): Flow<T> = store.data.map { reader(it) }

fun <T> preferenceFlow(store: DataStore<Preferences>, reader: (Preferences) -> T): Flow<T> = dataFlow(store, reader)

suspend fun editPreferences(store: DataStore<Preferences>, transform: (MutablePreferences) -> Unit): Preferences =
    store.edit { transform(it) }

fun <T> DataStore<Preferences>.readFlow(reader: (Preferences) -> T): Flow<T> = dataFlow(this, reader)

fun <T> DataStore<Preferences>.mapPreferences(reader: (Preferences) -> T): Flow<T> = dataFlow(this, reader)

fun <T> DataStore<Preferences>.observePreference(reader: (Preferences) -> T): Flow<T> = dataFlow(this, reader)

fun <T> DataStore<Preferences>.selectPreference(reader: (Preferences) -> T): Flow<T> = dataFlow(this, reader)

fun <T> DataStore<Preferences>.flowPref(reader: (Preferences) -> T): Flow<T> = dataFlow(this, reader)

/**
 * Writes once when collected, then emits Unit and completes.
 */
fun DataStore<Preferences>.editFlow(transform: (MutablePreferences) -> Unit): Flow<Unit> = flow {
    editPreferences(this@editFlow, transform)
    emit(Unit)
}
