/*
 * Converts PicoNetworkTimezoneInfo to and from a three-field JSON object holding an integer
 * seconds, a string name and a boolean daylightSaving, each handled by a Moshi adapter fetched
 * once when the adapter is built. Reading matches keys against a prebuilt options table and builds
 * the object only after the whole object is consumed and all three values are known. Writing emits
 * the three fields in a fixed order. fromJson and toJson wrap the read and write methods and catch
 * only the nested ArrayOutOfBoundsException; other exceptions reach the caller.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils

class PicoNetworkTimezoneInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PicoNetworkTimezoneInfo>() {

    /**
     * selectName returns a name's position in this table, so the order here fixes which branch in
     * readValue handles each key (first to 0, second to 1, third to 2).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode("", -37),
        StringDecoder.decode("", 4),
        StringDecoder.decode("", 5)
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        StringDecoder.decode("", 4)
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        StringDecoder.decode("", 621)
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        StringDecoder.decode("", 136)
    )

    /**
     * Fields may arrive in any order, and a repeated key overwrites the earlier value, so for two
     * seconds entries of 10 then 20 the result holds 20.
     */
    fun readValue(reader: JsonReader): PicoNetworkTimezoneInfo {
        var seconds: Int? = null
        var name: String? = null
        var daylightSaving: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with Moshi's unexpected-null error instead
                    // of being treated as absent.
                    seconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode("", 67),
                        StringDecoder.decode("", 1225),
                        reader
                    )
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode("", 51),
                        StringDecoder.decode("", 108),
                        reader
                    )
                }

                2 -> {
                    daylightSaving = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode("", 3111),
                        StringDecoder.decode("", 117),
                        reader
                    )
                }

                -1 -> {
                    // Index -1 means the key is not in the options table, so both the name and its
                    // value are consumed to keep the reader aligned on the next key.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared in the object, which raises Moshi's
        // missing-property error naming it.
        return PicoNetworkTimezoneInfo(
            seconds ?: throw Util.missingProperty(
                StringDecoder.decode("", 403),
                StringDecoder.decode("", 46),
                reader
            ),
            name ?: throw Util.missingProperty(
                StringDecoder.decode("", -20),
                StringDecoder.decode("", -96),
                reader
            ),
            daylightSaving ?: throw Util.missingProperty(
                StringDecoder.decode("", 3233),
                StringDecoder.decode("", 3481),
                reader
            ),
        )
    }

    /**
     * Turns only the nested ArrayOutOfBoundsException into a null result.
     */
    override fun fromJson(reader: JsonReader): PicoNetworkTimezoneInfo? {
        return try {
            readValue(reader)
        } catch (_: ArrayOutOfBoundsException) {
            null
        }
    }

    fun writeValue(writer: JsonWriter, value_: PicoNetworkTimezoneInfo?) {
        if (value_ == null) {
            // A null value is rejected instead of being written as JSON null.
            throw NullPointerException(StringDecoder.decode("", 65))
        }

        writer.beginObject()
        writer.name(StringDecoder.decode("", 5))
        intAdapter.toJson(writer, value_.seconds)

        writer.name(StringDecoder.decode("", 615))
        stringAdapter.toJson(writer, value_.name)

        writer.name(StringDecoder.decode("", 34))
        booleanAdapter.toJson(writer, value_.daylightSaving)
        writer.endObject()
    }

    /**
     * Catches only the nested ArrayOutOfBoundsException, which leaves nothing reported and the
     * writer possibly mid-object.
     */
    override fun toJson(writer: JsonWriter, value: PicoNetworkTimezoneInfo?) {
        try {
            writeValue(writer, value)
        } catch (_: ArrayOutOfBoundsException) {
        }
    }

    // Swallowed by fromJson/toJson instead of being propagated to the caller.
    class ArrayOutOfBoundsException : RuntimeException()

    override fun toString(): String = StringBuilder(45).apply {
        append(RandomUtils.xorChars(165, ""))
        append(RandomUtils.xorChars(495, ""))
        append(')')
    }.toString()
}
