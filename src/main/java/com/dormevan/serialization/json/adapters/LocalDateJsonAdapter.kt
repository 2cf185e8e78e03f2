/*
 * Stores LocalDate in JSON as a count of days since the epoch, with JSON null for a null date.
 */
package com.dormevan.serialization.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateJsonAdapter : JsonAdapter<LocalDate>() {

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        try {
            // nextNull consumes the null token so the reader moves past it.
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            // Day 0 is the epoch day and day 1 the next one; negative counts give earlier dates.
            return LocalDate.ofEpochDay(reader.nextLong())
        }
        catch (e: ArrayOutOfBoundsException) {
            return null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        if (value == null || writer.value(value.toEpochDay()) == null)
            writer.nullValue()
    }

    internal class ArrayOutOfBoundsException : RuntimeException()
}
