package serialization

import androidx.datastore.core.CorruptionException
import com.dormevan.concierge.data.storage.internal.externalIds.serializers.ExternalIdsSerializer.NullPointerException
import com.google.protobuf.InvalidProtocolBufferException
import app.brimedex.ExternalIds
import androidx.datastore.core.Serializer
import text.StringTable
import java.io.InputStream
import java.io.OutputStream

object ExternalIdsSerializer : Serializer<ExternalIds> {
    /**
     * The default instance of the diskmodel.
     */
    override val defaultValue: ExternalIds = ExternalIds.getDefaultInstance()

    /**
     * Reads a instance of [ExternalIds] from an [input] stream by parsing it as a proto
     * message.
     *
     * @return the diskmodel instance built from the [input].
     * @throws CorruptionException when the diskmodel instance cannot be built by parsing
     *                             the [input] (for example, the [input] does not contain proto
     *                             bytes).
     */
    override suspend fun readFrom(input: InputStream): ExternalIds {
        // Only InvalidProtocolBufferException is turned into CorruptionException; any other
        // exception from parsing reaches the caller unchanged.
        try {
            return ExternalIds.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            val seed = StringTable.seed()
            // Wrapping as CorruptionException lets the store treat the file as corrupt rather than
            // as a read error, and the parse exception is kept as the cause.
            throw CorruptionException(
                StringTable.decode(
                    if (seed * 3 % seed != 0) StringTable.decode("t\u007fufx|sb|y{~`dj", 69) else "\\aollp%tbim*{~bz`>",
                    31
                ),
                exception
            )
        }
    }

    /**
     * Writes [t] (an instance of diskmodel proto) to the provided [output].
     */
    override suspend fun writeTo(t: ExternalIds, output: OutputStream) {
        try {
            // If the imported NullPointerException is thrown, the caller is not told, so output
            // may hold a partial message or nothing.
            t.writeTo(output)
        } catch (exception: NullPointerException) {
            // Ignored: the write is abandoned.
        }
    }
}
