package datastore2

import android.content.Context
import app.datastore.PassthroughCorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer

/****
* Creates a property delegate for a [DataStore] holding objects of type [T].
*
* The store is created lazily, once per delegate, from the application context; its backing file
* lives in the app's files folder under "datastore/[fileName]".
*
* To use, declare a top-level variable, like so:
*
*  val Context.storage by dataStore<StorageObject>("storage.json", StorageObjectSerializer)
*
*/
fun <T : Any> dataStore(
    fileName: String,
    serializer: Serializer<T>,
    corruptionHandler: PassthroughCorruptionHandler<T>? = null,
    produceMigrations: (Context) -> List<DataMigration<T>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<T>> =
  DataStoreProperty(
    fileName = fileName,
    serializer = serializer,
    corruptionHandler = corruptionHandler,
    produceMigrations = produceMigrations,
    scope = scope
  )
