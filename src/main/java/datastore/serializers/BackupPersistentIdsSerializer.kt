/*
 * Lets an androidx DataStore read and write the BackupPersistentIds protobuf message. When nothing
 * is stored yet, DataStore falls back to the empty default instance.
 */
package datastore.serializers

import androidx.datastore.core.CorruptionException
import com.dormevan.concierge.data.storage.internal.internalIds.serializers.InternalBackupPersistentIdsSerializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import app.brimedex.BackupPersistentIds
import androidx.datastore.core.Serializer
import util.StringDecoder

internal object BackupPersistentIdsSerializer : Serializer<BackupPersistentIds> {

    override val defaultValue: BackupPersistentIds =
        BackupPersistentIds.getDefaultInstance()

    /**
     * Malformed bytes are rethrown as CorruptionException, the type DataStore uses for corrupted
     * data, with the parse error kept as its cause.
     */
    override suspend fun readFrom(input: InputStream): BackupPersistentIds {
        try {
            return BackupPersistentIds.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            val key = StringDecoder.key()
            throw CorruptionException(
                StringDecoder.decode(if (key * 3 % key != 0) StringDecoder.decode("", 36) else "", 6),
                exception
            )
        }
    }

    /**
     * Only the internal ArrayOutOfBoundsException is caught, so the caller sees no error for that
     * case, and any other exception propagates.
     */
    override suspend fun writeTo(t: BackupPersistentIds, output: OutputStream) =
        try {
            t.writeTo(output)
        } catch (exception: InternalBackupPersistentIdsSerializer.ArrayOutOfBoundsException) {
            // The write is skipped silently.
        }
}
