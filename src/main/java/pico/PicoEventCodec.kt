package pico

import app.analytics2.EventRecord
import com.dormevan.pico.data.repository.internal.entity.picoEvent.InternalEventData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import pico.mapping.toInternalEventData

/**
 * Moshi serialization for [EventRecord].
 */
class PicoEventCodec {

    private val adapter: JsonAdapter<InternalEventData> = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(InternalEventData::class.java)
        .nullSafe()
        .serializeNulls()

    /** Serializes a domain [EventRecord] into a JSON string. */
    fun serialize(event: EventRecord): String {
        val internal = event.toInternalEventData()
        return adapter.toJson(internal)
    }

    /** Deserializes a JSON string into a domain [EventRecord]. Returns null when the JSON holds null. */
    @Throws(IOException::class)
    fun deserialize(json: String): EventRecord? {
        val internal = adapter.fromJson(json)
        return internal?.toDomain()
    }
}
