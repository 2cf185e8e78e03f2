/*
 * Turns a JSON object into a PicoNetworkInterface.ErrorResponse and writes one back out, using
 * Moshi's streaming reader and writer. At construction it builds a two-entry name table and gets a
 * String adapter and an Int adapter from the Moshi instance. fromJson matches each object name
 * against the table and hands the value to the matching adapter, then requires both fields before
 * building the result. toJson writes the value's message and code under two names. Both directions
 * catch the nested exception type: reading then yields null, and writing stops with no error.
 */
package com.dormevan.pico.domain.uploader.internal.network

import resources.strings.EncodedStrings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import util.StringDecoder
import util.RandomUtils

/**
 * Built by Moshi, which passes in the Moshi instance that the String and Int adapters come from.
 */
internal class PicoNetworkInterface_ErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PicoNetworkInterface.ErrorResponse>() {
    /**
     * The position of each name in this table is what selectName returns: entry 0 routes to
     * message and entry 1 to code.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            StringDecoder.decode(
                StringDecoder.nextKey().let { key ->
                    if (key * 2 % key != 0) RandomUtils.xorChars(
                        84,
                        ""
                    ) else ""
                }, 160
            ), StringDecoder.decode(
                StringDecoder.nextKey().let { key ->
                    if (key * 3 % key == 0) "" else StringDecoder.decode(
                        "",
                        113
                    )
                }, 142
            )
        )
    /**
     * Reads and writes the message field; fromJson rejects a null from it with its own error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            StringDecoder.decode(
                StringDecoder.nextKey().let { key ->
                    if (key * 2 % key == 0) "" else RandomUtils.xorChars(
                        53,
                        ""
                    )
                }, -99
            )
        )
    /**
     * Built from Integer.TYPE, the primitive int class, and used for the code field.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Integer.TYPE, emptySet(), StringDecoder.decode(
                StringDecoder.nextKey().let { key ->
                    if (key * 4 % key != 0) StringDecoder.decode(
                        "",
                        39
                    ) else ""
                }, 4
            )
        )

    /**
     * Fails with IOException on malformed JSON, and with Moshi's data errors when a field is null
     * or missing.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PicoNetworkInterface.ErrorResponse? {
        try {
            // The input must be a JSON object; any other token fails here before any field is
            // read.
            reader.beginObject()
            // Both locals start null so that, after the loop, a null means that name never
            // appeared in the object.
            var message: String? = null
            var code: Int? = null
            while (reader.hasNext()) {
                // selectName compares the next name with the table and consumes it on a match. If
                // a name repeats, the later value replaces the earlier one.
                when (reader.selectName(this.options)) {
                    0  -> {
                        message = this.stringAdapter.fromJson(reader)
                        // A JSON null for message fails at once, naming the field and the reader's
                        // path, rather than counting as missing.
                        if (message == null) {
                            throw Util.unexpectedNull(
                                StringDecoder.decode(
                                    StringDecoder.nextKey().let { key ->
                                        if (key * 3 % key == 0) "" else StringDecoder.decode(
                                            "",
                                            68
                                        )
                                    }, 3
                                ), StringDecoder.decode(
                                    StringDecoder.nextKey().let { key ->
                                        if (key * 5 % key == 0) "" else RandomUtils.xorChars(
                                            79,
                                            ""
                                        )
                                    }, 1353
                                ), reader
                            )
                        }
                    }

                    // Same rule as message: a JSON null for code fails at once.
                    1  -> {
                        code = this.intAdapter.fromJson(reader)
                        if (code == null) {
                            throw Util.unexpectedNull(
                                StringDecoder.decode(
                                    StringDecoder.nextKey().let { key ->
                                        if (key * 5 % key == 0) "" else RandomUtils.xorChars(
                                            90,
                                            ""
                                        )
                                    }, 819
                                ), StringDecoder.decode(
                                    StringDecoder.nextKey().let { key ->
                                        if (key * 4 % key != 0) StringDecoder.decode(
                                            "",
                                            113
                                        ) else ""
                                    }, -22
                                ), reader
                            )
                        }
                    }

                    -1 -> {
                        // Any name outside the table (-1) is dropped along with its value, so
                        // extra server fields are ignored. For example, an unknown name, then code
                        // 5, then message "x" gives ErrorResponse("x", 5).
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            // Consumes the closing brace, so the reader is left after this object for whatever
            // parses next.
            reader.endObject()
            // message is checked before code, so an object that lacks both reports message as the
            // missing property.
            return if (message == null) {
                throw Util.missingProperty(
                    StringDecoder.decode(
                        StringDecoder.nextKey().let { key ->
                            if (key * 5 % key == 0) "" else StringDecoder.decode(
                                "",
                                18
                            )
                        }, 4
                    ), StringDecoder.decode(
                        StringDecoder.nextKey().let { key ->
                            if (key * 4 % key == 0) "" else RandomUtils.xorChars(
                                14,
                                ""
                            )
                        }, 6
                    ), reader
                )
            } else if (code != null) {
                // Reached only when both fields were read and neither was null.
                PicoNetworkInterface.ErrorResponse(message, code)
            } else {
                throw Util.missingProperty(
                    StringDecoder.decode(
                        StringDecoder.nextKey().let { key ->
                            if (key * 2 % key == 0) "" else StringDecoder.decode(
                                "",
                                16
                            )
                        }, 110
                    ), StringDecoder.decode(
                        StringDecoder.nextKey().let { key ->
                            if (key * 3 % key == 0) "" else StringDecoder.decode(
                                "",
                                77
                            )
                        }, 567
                    ), reader
                )
            }
        } catch (e: ArrayOutOfBoundsException) {
            // If the nested exception is thrown anywhere in the read, the caller gets null instead
            // of an error.
            return null
        }
    }

    /**
     * Writes one object with message first and code second, each through the adapter used for
     * reading it.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PicoNetworkInterface.ErrorResponse?) {
        try {
            // A null value is rejected with NullPointerException before anything is written.
            if (value == null) {
                throw NullPointerException(
                    RandomUtils.xorChars(
                        6, RandomUtils.randomInt().let { key ->
                            if (key * 4 % key == 0) "" else RandomUtils.xorChars(
                                29,
                                ""
                            )
                        }
                    )
                )
            }
            // From here on the output is one JSON object whose two names pair with message and
            // code in that order.
            writer.beginObject()
            writer.name(
                RandomUtils.xorChars(
                    82, RandomUtils.randomInt().let { key ->
                        if (key * 5 % key == 0) "" else StringDecoder.decode(
                            "",
                            68
                        )
                    }
                )
            )
            // The string adapter writes the message value after the first name.
            stringAdapter.toJson(writer, value.message)
            writer.name(
                RandomUtils.xorChars(
                    4, RandomUtils.randomInt().let { key ->
                        if (key * 5 % key == 0) "" else RandomUtils.xorChars(
                            60,
                            ""
                        )
                    }
                )
            )
            // The int adapter writes the code value after the second name, and the object is then
            // closed.
            intAdapter.toJson(writer, value.code)
            writer.endObject()
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    /**
     * Builds a debug label from two decoded pieces, with the builder sized at 56 characters up
     * front.
     */
    override fun toString(): String {
        val builder = StringBuilder(56)
        builder.append(
            StringDecoder.decode(
                StringDecoder.nextKey().let { key ->
                    if (key * 2 % key == 0) "" else RandomUtils.xorChars(
                        70,
                        ""
                    )
                }, 351
            )
        )
        builder.append(
            StringDecoder.decode(
                StringDecoder.nextKey().let { key ->
                    if (key * 4 % key != 0) RandomUtils.xorChars(
                        31,
                        EncodedStrings.ERROR_RESPONSE_TEXT
                    ) else ""
                }, -7
            )
        )
        // The closing parenthesis ends the label.
        builder.append(')')
        return builder.toString()
    }

    /**
     * Declared inside this adapter, so it is a different type from
     * PicoNetworkInterface.ArrayOutOfBoundsException and only this type is caught here.
     */
    class ArrayOutOfBoundsException : RuntimeException()
}
