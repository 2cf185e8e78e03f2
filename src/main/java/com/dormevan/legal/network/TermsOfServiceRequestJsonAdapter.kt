/*
 * Moshi adapter that reads and writes a TermsOfServiceRequest as a JSON object with one string
 * property, version. fromJson matches each key against options, reads a match through
 * stringAdapter, and skips every other key; toJson writes that one property back.
 */
package com.dormevan.legal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cipher.StringCipher
import util.StringDecoder

internal class TermsOfServiceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TermsOfServiceRequest>() {
    /**
     * Holds one name, so selectName returns 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(StringDecoder.decode(759, ""))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), StringDecoder.decode(
            79, ""
    ))

    override fun fromJson(reader: JsonReader): TermsOfServiceRequest? = try {
        reader.beginObject()
        // Stays null until the property is read; a repeated key overwrites the earlier value.
        var version: String? = null
        while (reader.hasNext())
        when (reader.selectName(options)) {
            -1 -> {
                // Both calls are needed so the reader moves past the unknown value to the next
                // key.
                reader.skipName()
                reader.skipValue()
            }
            // A JSON null here throws instead of leaving version null.
            0 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(StringCipher.decode("", 3), StringCipher.decode("", -9), reader)
        }
        reader.endObject()
        // An object without the property throws via Util.missingProperty; only
        // TermsOfServiceRequestJsonAdapterException is turned into a null result.
        TermsOfServiceRequest(version
                ?: throw Util.missingProperty(StringCipher.decode("", 4), StringCipher.decode("", 35), reader))
    } catch (Ignored: TermsOfServiceRequestJsonAdapterException) { null }

    /**
     * A null value throws NullPointerException, which this catch does not intercept.
     */
    override fun toJson(writer: JsonWriter, value: TermsOfServiceRequest?) { try { if (value === null) throw NullPointerException(StringCipher.decode("", 6))

        writer.beginObject()
        writer.name(StringCipher.decode("", 4))
            stringAdapter.toJson(writer, value.version)
    writer.endObject() } catch (Ignored: TermsOfServiceRequestJsonAdapterException) { } }

    override fun toString(): String = StringBuilder(43).append(StringDecoder.decode(
            6, "")
    ).append(StringDecoder.decode(
            23, "")
    ).append(')').toString()
}
