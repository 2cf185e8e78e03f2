/*
 * Lazily builds one DataStore per delegate instance and returns that same store on every later
 * read. The first getValue call switches to the application context, runs produceMigrations with
 * it, and hands the serializer, migrations, scope and a file producer to DataStoreFactory.create.
 * The file comes from dataStoreFile, so it sits under the files directory's datastore folder.
 */
package datastore2

import android.content.Context
import app.datastore.PassthroughCorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.DataStoreFactory

class DataStoreProperty<T : Any>(
  private val fileName: String,
  private val serializer: Serializer<T>,
  // Accepted but not kept; the store is built without a corruption handler.
  corruptionHandler: PassthroughCorruptionHandler<T>?,
  private val produceMigrations: (Context) -> List<DataMigration<T>>,
  private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<T>> {

  /**
   * Volatile lets threads that take the lock-free read see a store assigned inside the lock.
   */
  @Volatile
  private var cachedStore: DataStore<T>? = null
  private val lock = Any()

  override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<T> {
    return cachedStore ?: synchronized(lock) {
      // Two threads can both see null before locking, so this check lets only the first one create
      // the store while the second reuses it.
      if (cachedStore == null) {
        // Using the application context keeps the store from holding on to a short-lived Context
        // such as an Activity.
        val applicationContext = thisRef.applicationContext
        val migrations = produceMigrations(applicationContext)
        cachedStore = DataStoreFactory.create(
          serializer = serializer,
          corruptionHandler = null,
          migrations = migrations,
          scope = scope,
          produceFile = { applicationContext.dataStoreFile(fileName) }
        )
      }
      // The assertion cannot fail here, since the store was either just assigned or already set
      // while the lock was held.
      cachedStore!!
    }
  }
}
