/*
 * Connects SessionInfo protobuf messages to DataStore. Reads parse the whole stream into a
 * message, and the default instance stands in when no stored data exists. Writes serialize the
 * message straight to the output stream.
 */
package session.storage

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.startup.SessionInfo
import com.dormevan.pico.data.sessionManager.repository.storage.internal.serializer.`SessionInfoSerializer$IOException` as IOException
import com.google.protobuf.InvalidProtocolBufferException
import util.StringDecoder
import java.io.InputStream
import java.io.OutputStream

internal object SessionSerializer : Serializer<SessionInfo> {

    override val defaultValue: SessionInfo = SessionInfo.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SessionInfo {
        try {
            // A parse failure is rethrown as CorruptionException with the original exception as
            // its cause, so DataStore treats it as corrupt data rather than a plain I/O error.
            return SessionInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            val seed = StringDecoder.seed()
            throw CorruptionException(
                StringDecoder.decode(if (seed * 3 % seed != 0) StringDecoder.decode("", 76) else "", 5),
                exception
            )
        }
    }

    override suspend fun writeTo(t: SessionInfo, output: OutputStream) {
        try {
            // Only the aliased SessionInfoSerializer$IOException type is caught here; other
            // exceptions from writeTo reach the caller.
            t.writeTo(output)
        } catch (e: IOException) {
            // the write is given up without rethrowing
        }
    }
}
