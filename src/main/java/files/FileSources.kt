/*
 * Holder pairing a SortingPreferencesReader with a Storage for file queries.
 */
package files

import app.storage.Storage
import settings.sorting.SortingPreferencesReader

class FileSources(
	val storage: SortingPreferencesReader,
	val preferences: Storage
)
