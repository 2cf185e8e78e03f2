/*
 * Stores Locale in JSON as its IETF BCP 47 language tag string, with JSON null for a null locale.
 */
package com.dormevan.serialization.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale

class LocaleJsonAdapter : JsonAdapter<Locale>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Locale? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        return Locale.forLanguageTag(reader.nextString())
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Locale?) {
        // toLanguageTag turns Locale("en", "US") into "en-US", which forLanguageTag parses back to
        // the same locale.
        if (value == null || writer.value(value.toLanguageTag()) == null)
            writer.nullValue()
    }

    internal class IOException : java.lang.RuntimeException()
}
