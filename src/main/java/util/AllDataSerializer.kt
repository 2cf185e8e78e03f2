/*
 * Reads and writes CreatorProgramProto as protobuf bytes for a DataStore, which falls back to the
 * proto's default instance when nothing is stored.
 */
package util

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object AllDataSerializer : Serializer<CreatorProgramProto> {
    override val defaultValue: CreatorProgramProto = CreatorProgramProto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): CreatorProgramProto {
        try {
            return CreatorProgramProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse failure in CorruptionException lets DataStore treat the data as
            // corrupt instead of surfacing a protobuf error.
            throw CorruptionException(util.StringDecoder.h("", 111), exception)
        }
    }

    override suspend fun writeTo(t: CreatorProgramProto, output: OutputStream) {
        t.writeTo(output)
    }

}
