package app.serialization

import androidx.datastore.core.Serializer
import com.dormevan.serialization.json.`DataStoreJsonSerializer$NullPointerException`
import functional.valueOrNull
import java.io.InputStream
import java.io.OutputStream
import okio.buffer
import okio.source

/**
 * [Serializer] implementation that uses a [JsonSerializer] to serialize and deserialize data.
 *
 * @param T the type of the data to be serialized and deserialized.
 * @property jsonSerializer serializer object that has to be used for data (de)serialization.
 */
internal class StreamSerializer<T>(private val jsonSerializer: JsonSerializer<T>) : Serializer<T?> {
    override val defaultValue: T?
        get() = null

    override suspend fun writeTo(t: T?, output: OutputStream) {
        t?.let { jsonSerializer.toJson2(it)?.valueOrNull() }?.let { resultJson ->
            output.write(resultJson.encodeToByteArray())
        }
    }

    override suspend fun readFrom(input: InputStream): T? {
        return try {
            jsonSerializer.fromSource(input.source().buffer()).valueOrNull()
        } catch (exception: `DataStoreJsonSerializer$NullPointerException`) {
            null
        }
    }
}
