/*
 * Parses a stored Preferences protobuf map from a stream and turns malformed data into a
 * CorruptionException.
 */
package preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.preferences.PreferencesProto
import java.io.InputStream

class PreferencesSerializer {

  companion object {

    fun readFrom(input: InputStream): PreferencesProto.PreferenceMap {
      // Only InvalidProtocolBufferException is wrapped; other exceptions from the stream propagate
      // unchanged.
      try {
        return PreferencesProto.PreferenceMap.parseFrom(input)
      } catch (exception: InvalidProtocolBufferException) {
        throw CorruptionException("Unable to parse preferences proto.", exception)
      }
    }

  }
}
