/*
 * Property delegate that creates one Preferences DataStore per delegate instance on first access
 * and then returns that same instance. The file and the migrations come from the application
 * context, and creation happens under a lock with a double-checked cache.
 */
package preferences

import android.content.Context
import app.datastore.PassthroughCorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences

class PreferenceDataStoreDelegate(private val name: String,
                                      corruptionHandler: PassthroughCorruptionHandler<Preferences>?,
                                      private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
                                      private val scope: CoroutineScope) : ReadOnlyProperty<Context, DataStore<Preferences>> {
  /**
   * Volatile, so a store published inside the lock is seen by threads on the unlocked fast path.
   */
  @Volatile
  private var cachedInstance: DataStore<Preferences>? = null
  private val lock = Any()

  override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
    return cachedInstance ?: synchronized(lock) {
      if (cachedInstance == null) {
        // Migrations and the file lambda get the application context, not thisRef itself.
        val applicationContext = thisRef.applicationContext
        // The store is created without a corruption handler.
        cachedInstance = PreferenceDataStoreFactory.create(
          null,
          produceMigrations(applicationContext),
          scope
        ) { applicationContext.preferencesFile(name) }
      }
      // Non-null here, because the store was either already set or just assigned inside the lock.
      cachedInstance!!
    }
  }
}
