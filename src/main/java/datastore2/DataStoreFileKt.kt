/*
 * Resolves a store file name to a path under the app's files directory, inside datastore.
 */
package datastore2

import android.content.Context
import java.io.File

internal fun Context.dataStoreFile(fileName: String): File =
  File(applicationContext.filesDir, "datastore/$fileName")
