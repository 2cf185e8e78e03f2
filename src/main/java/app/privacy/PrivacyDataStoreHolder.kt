/*
 * Holds a Preferences DataStore as a delegated Context property and hands it out through
 * getPrivacyDataStore.
 */
package app.privacy

import android.content.Context
import com.dormevan.legal.privacy.internal.PrivacySettingsRepositoryKt.IOException
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import preferences.preferencesDataStore
import text.StringTable

private val Context.dataStore by preferencesDataStore(name = StringTable.decode(583, ""))

internal fun getPrivacyDataStore(context: Context): DataStore<Preferences>? = loadDataStore(context)

/**
 * Catches only the imported IOException type and turns that failure into null, so callers must
 * handle a missing store.
 */
private fun loadDataStore(context: Context): DataStore<Preferences>? = try {
    context.dataStore
} catch (e: IOException) {
    null
}
