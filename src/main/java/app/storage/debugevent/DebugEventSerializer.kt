/*
 * Converts CompleteDebugEvent objects to and from JSON text through one Moshi adapter, which is
 * built once per serializer instance using Kotlin reflection.
 */
package app.storage.debugevent

import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class DebugEventSerializer {

    /**
     * nullSafe makes a JSON null decode to a null event instead of failing, and serializeNulls
     * writes null properties as explicit nulls rather than omitting them.
     */
    private val adapter: JsonAdapter<CompleteDebugEvent> = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(CompleteDebugEvent::class.java)
        .nullSafe()
        .serializeNulls()

    fun deserialize(json: String): CompleteDebugEvent? = adapter.fromJson(json)
    fun serialize(event: CompleteDebugEvent): String = adapter.toJson(event)
}
