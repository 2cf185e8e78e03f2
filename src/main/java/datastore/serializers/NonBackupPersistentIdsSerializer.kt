/*
 * Lets an androidx DataStore persist the NonBackupPersistentIds protobuf message, falling back to
 * its empty default instance when nothing is stored. Reads turn malformed bytes into a
 * CorruptionException, and writes rely on the message's own protobuf encoding.
 */
package datastore.serializers

import androidx.datastore.core.CorruptionException
import com.dormevan.concierge.data.storage.internal.internalIds.serializers.InternalNonBackupPersistentIdsSerializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import app.brimedex.NonBackupPersistentIds
import androidx.datastore.core.Serializer
import util.StringDecoder

internal object NonBackupPersistentIdsSerializer : Serializer<NonBackupPersistentIds> {

    override val defaultValue: NonBackupPersistentIds =
        NonBackupPersistentIds.getDefaultInstance()

    /**
     * The parse exception is kept as the cause, so the underlying protobuf error is still visible
     * to whoever handles the corruption.
     */
    override suspend fun readFrom(input: InputStream): NonBackupPersistentIds {
        try {
            return NonBackupPersistentIds.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            val key = StringDecoder.key()
            throw CorruptionException(
                StringDecoder.decode(if (key * 2 % key == 0) "" else StringDecoder.decode("", 82), 3),
                exception
            )
        }
    }

    /**
     * Only the internal Exception type is caught, which ends the write without an error. Unlike
     * the backup serializer's expression body, this block body returns Unit.
     */
    override suspend fun writeTo(t: NonBackupPersistentIds, output: OutputStream) {
        try {
            t.writeTo(output)
        } catch (exception: InternalNonBackupPersistentIdsSerializer.Exception) {
            // The write is skipped silently.
        }
    }
}
