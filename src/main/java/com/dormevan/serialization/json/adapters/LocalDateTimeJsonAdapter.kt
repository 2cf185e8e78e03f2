/*
 * Stores LocalDateTime in JSON as whole seconds since the epoch at UTC, with JSON null for a null
 * value.
 */
package com.dormevan.serialization.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.ZoneOffset

class LocalDateTimeJsonAdapter : JsonAdapter<LocalDateTime>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        try {
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            val epoch = reader.nextLong()
            // Nanoseconds are fixed at 0 here and toJson drops them too, so 12.5 seconds past the
            // epoch round-trips as 12 seconds.
            return LocalDateTime.ofEpochSecond(epoch, 0, ZoneOffset.UTC)
        }
        catch (e: NullPointerException) {
            return null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        try {
            if (value == null || writer.value(value.toEpochSecond(ZoneOffset.UTC)) == null)
                writer.nullValue()
        }
        catch (e: NullPointerException)
        {}
    }

    /**
     * Inside this class the name NullPointerException means this nested type, so both catch
     * clauses match only it.
     */
    internal class NullPointerException : java.lang.RuntimeException()
}
