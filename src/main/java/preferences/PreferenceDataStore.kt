/*
 * Builds a read-only property delegate that gives a Context a lazily created Preferences DataStore
 * for the given name. By default, migrations come from an empty list, and the store runs in an IO
 * scope whose SupervisorJob stops one failed child from cancelling the others.
 */
package preferences

import android.content.Context
import app.datastore.PassthroughCorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

public fun preferencesDataStore(
  name: String,
  corruptionHandler: PassthroughCorruptionHandler<Preferences>? = null,
  produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() },
  scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> {
  return PreferenceDataStoreDelegate(name, corruptionHandler, produceMigrations, scope, )
}
