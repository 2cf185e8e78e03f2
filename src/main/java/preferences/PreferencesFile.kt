/*
 * Maps a store name to its DataStore file, for example "settings" to "settings.preferences_pb".
 */
package preferences

import android.content.Context
import datastore2.dataStoreFile
import java.io.File

internal fun Context.preferencesFile(name: String): File {
  return dataStoreFile("$name.preferences_pb")
}
