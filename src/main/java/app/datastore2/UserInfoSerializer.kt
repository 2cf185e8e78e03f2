/*
 * Reads and writes the IdMessage protocol buffer as a DataStore serializer, with the message's
 * default instance as the value used when there is no stored data.
 */
package app.datastore2

import androidx.datastore.core.CorruptionException
import app.proto.IdMessage
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import androidx.datastore.core.Serializer
import util.StringDecoder

object UserInfoSerializer : Serializer<IdMessage> {
    override val defaultValue: IdMessage = IdMessage.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): IdMessage {
        try {
            return IdMessage.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Malformed bytes are rethrown as CorruptionException, the type DataStore treats as
            // corrupt storage, with the parse error kept as the cause.
            throw CorruptionException(StringDecoder.decode("", 104), exception)
        }
    }

    override suspend fun writeTo(t: IdMessage, output: OutputStream) {
        t.writeTo(output)
    }
}
