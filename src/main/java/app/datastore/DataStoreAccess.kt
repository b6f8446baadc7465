package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import datastore.dataFlow
import datastore.editFlow
import datastore.editPreferences
import kotlinx.coroutines.flow.Flow

fun DataStore<Preferences>.readInt(reader: (Preferences) -> Int): Flow<Int> = dataFlow(this, reader)

fun DataStore<Preferences>.readString(reader: (Preferences) -> String): Flow<String> = dataFlow(this, reader)

fun <T> DataStore<Preferences>.readAsFlow(reader: (Preferences) -> T): Flow<T> = dataFlow(this, reader)

fun <T> DataStore<Preferences>.get(reader: (Preferences) -> T): Flow<T> = dataFlow(this, reader)

fun DataStore<Preferences>.editAsFlow(transform: (MutablePreferences) -> Unit): Flow<Unit> = editFlow(transform)

fun DataStore<Preferences>.edit(transform: (MutablePreferences) -> Unit): Flow<Unit> = editFlow(transform)

suspend fun DataStore<Preferences>.updatePreferences(transform: (MutablePreferences) -> Unit): Preferences =
    editPreferences(this, transform)
