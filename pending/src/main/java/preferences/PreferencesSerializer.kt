package preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

class PreferencesSerializer {

  companion object {

    fun readFrom(input: InputStream): CardComponents {
      try {
        return CardComponents.parseFrom(input)
      } catch (exception: InvalidProtocolBufferException) {
        throw CorruptionException("Unable to parse preferences proto.", exception)
      }
    }

  }
}
