package preferences

import android.content.Context
import app.datastore.PassthroughCorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import datastore.CacheMigrator
import androidx.datastore.core.DataStore
import prefstore.PreferenceStoreFactory
import prefstore.Preferences

class PreferenceDataStoreDelegate(private val name: String,
                                      corruptionHandler: PassthroughCorruptionHandler<Preferences>?,
                                      private val produceMigrations: (Context) -> List<CacheMigrator<Preferences>>,
                                      private val scope: CoroutineScope) : ReadOnlyProperty<Context, DataStore<Preferences>> {
  @Volatile
  private var cachedInstance: DataStore<Preferences>? = null
  private val lock = Any()

  override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
    return cachedInstance ?: synchronized(lock) {
      if (cachedInstance == null) {
        val applicationContext = thisRef.applicationContext
        // The store is created without a corruption handler.
        cachedInstance = PreferenceStoreFactory.create(
          null,
          produceMigrations(applicationContext),
          scope
        ) { applicationContext.preferencesFile(name) }
      }
      cachedInstance!!
    }
  }
}
