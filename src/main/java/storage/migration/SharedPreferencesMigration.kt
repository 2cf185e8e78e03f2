/*
 * Adapts caller-supplied suspend functions into a DataStore migration that reads from
 * SharedPreferences. The preferences are created only when first needed, and each migrate call
 * wraps them in a KeyFilteredPreferences built with no key set, so every key is readable.
 */
package storage.migration

import android.content.SharedPreferences
import androidx.datastore.core.DataMigration

class SharedPreferencesMigration<T>(
    produceSharedPreferences: () -> SharedPreferences,
    private val shouldRunMigration: suspend (currentData: T) -> Boolean,
    private val migrate: suspend (KeyFilteredPreferences?, T) -> T
) : DataMigration<T> {

    /**
     * lazy makes produceSharedPreferences run at most once, and only when migrate first reads the
     * preferences.
     */
    private val lazyPreferences = lazy { produceSharedPreferences() }

    private val preferences get() = lazyPreferences.value

    override suspend fun shouldMigrate(currentData: T): Boolean {
        return shouldRunMigration(currentData)
    }

    override suspend fun migrate(currentData: T): T {
        return migrate.invoke(KeyFilteredPreferences(preferences), currentData)
    }

    // The shared preferences are left untouched
    override suspend fun cleanUp() {
    }

}
