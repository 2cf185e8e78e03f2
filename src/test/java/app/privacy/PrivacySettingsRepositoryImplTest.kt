/*
 * Checks that tracker consent choices stored through PrivacySettingsRepositoryImpl land in the
 * app's privacy DataStore. Another repository over the same store must be able to read them back.
 * The test runs with the plain Android Application instead of the app's own application class.
 */
package app.privacy

import functional.Either
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrivacySettingsRepositoryImplTest {

    @Test
    fun consentIsKeptInTheAppStoreAndReadBack() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The store lives as long as the process: start from no stored choice.
        getPrivacyDataStore(context)!!.edit { it.clear() }
        val store = DataStorePreferences(getPrivacyDataStore(context)!!)
        val repository = PrivacySettingsRepositoryImpl(store)

        // With the store cleared, no preferences exist, and reading gives an empty map rather than
        // failing.
        assertFalse(repository.doPreferencesExist())
        assertEquals(emptyMap<String, Boolean>(), repository.readTrackerPreferences())

        val choices = mapOf("analytics" to true, "ads" to false)
        // Storing reports success as Either.Right.
        assertTrue(repository.storeTrackerPreferences(choices) is Either.Right)

        // A new repository over the same store reads the choices back.
        assertEquals(choices, PrivacySettingsRepositoryImpl(store).readTrackerPreferences())
        // The first repository also sees the stored choices afterwards.
        assertTrue(repository.doPreferencesExist())
    }
}
