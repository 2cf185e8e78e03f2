/*
 * Reads JSON numbers as Doubles and writes them back, emitting whole values without a fractional
 * part.
 */
package com.dormevan.serialization.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

val BS_NUMBER_JSON_SERIALIZATION_ADAPTER: JsonAdapter<Double> = object : JsonAdapter<Double>() {
    @FromJson
     override fun fromJson(reader: JsonReader): Double? {
        try {
            val double = reader.nextDouble()
            return double
        }   catch (e: NumberNullPointerException) {
            return null
            }
        }

    // Whole numbers are written as integers, everything else as doubles.
    @ToJson
    override fun toJson(writer: JsonWriter, value: Double?) {
        val int = value?.toInt()
        val double = value?.toDouble()
        // 3.0 truncates to 3 and compares equal, so 3 is written; 3.5 truncates to 3, differs, and
        // goes out as 3.5. Values past Int range clamp on toInt and go out as doubles.
        if (double == int?.toDouble()) {
            writer.value(int)
        }
        else {
            writer.value(double)
        }
    }
}

internal class NumberNullPointerException : RuntimeException()
