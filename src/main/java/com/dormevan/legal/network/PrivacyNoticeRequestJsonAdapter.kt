/*
 * Reads and writes PrivacyNoticeRequest as a JSON object with one field, using Moshi's reader and
 * writer directly. fromJson matches member names against options, decodes the value through
 * stringAdapter, and skips unknown members. toJson writes the single member.
 */
package com.dormevan.legal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringTable
import util.StringDecoder

@Suppress("unused")
class PrivacyNoticeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PrivacyNoticeRequest>() {
    /**
     * options holds one name, so selectName returns 0 for that name and -1 for any other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringTable.decode("", 165)
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), StringTable.decode("", 6))

    override fun fromJson(reader: JsonReader): PrivacyNoticeRequest? = try {

        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the field raises an unexpected-null error instead of leaving
                // version unset.
                0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringTable.decode("", 4), StringTable.decode("", 6), reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object ended without that field, version is still null and a missing-property
        // error is thrown.
        PrivacyNoticeRequest(version = version ?:
        throw Util.missingProperty(StringTable.decode("", 253), StringTable.decode("", 4), reader)
        )
    } catch (e: IOException) {
        null
    }

    override fun toJson(writer: JsonWriter, value: PrivacyNoticeRequest?) {
        try {
        if (value == null) throw NullPointerException(
                StringDecoder.decode(19, "")
            )
        writer.beginObject()
        writer.name(StringDecoder.decode(120, ""))
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
        } catch (e: IOException) {
        }
    }
    private class IOException : RuntimeException()

    override fun toString(): String = buildString(42) {
        append(StringTable.decode("", -41))
        append(StringTable.decode("", 225))
        append(')')
    }
}
