/*
 * Encodes LocalTime as a single JSON number by packing its fields with shifts, and decodes it by
 * shifting back; JSON null stands for a null time.
 */
package com.dormevan.serialization.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalTime

// Times are packed into a long: hour, minute and second in the high 32 bits,
// nanoseconds in the low 32 bits.
class LocalTimeJsonAdapter : JsonAdapter<LocalTime>() {

    @FromJson
    override fun fromJson(reader: JsonReader): LocalTime? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

        val encoded : Long = reader.nextLong();
        // Each toByte keeps the low 8 bits after the shift, so shr 40 isolates minute from hour;
        // 10:30:15.5 encodes 10 at bit 48, 30 at bit 40, 15 at bit 32 and 500000000 below, and
        // decodes back the same.
        val hour        : Byte = (encoded shr 48).toByte()
        val minute      : Byte = (encoded shr 40).toByte()
        val second      : Byte = (encoded shr 32).toByte()
        val nanoOfSecond: Int = (encoded shr  0).toInt()

        // LocalTime.of rejects out-of-range fields with DateTimeException.
        return LocalTime.of(hour.toInt(), minute.toInt(), second.toInt(), nanoOfSecond)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalTime?) {
        if (value == null || writer.value(
                0L.or(value.hour.toLong() shl 48)
                        .or(value.minute.toLong() shl 40)
                        .or(value.second.toLong() shl 32)
                        .or(value.nano.toLong())
            ) == null
        )
            writer.nullValue()
    }

    internal class ArrayOutOfBoundsException : java.lang.RuntimeException()
}
