/*
 * Converts LegalRequest.TermsOfService to and from a JSON object holding a single string property,
 * version. Two fields built once in the constructor drive both directions: a one-name Options
 * table that fromJson matches keys against, and a String adapter from Moshi that reads and writes
 * the value. fromJson consumes the whole object, ignores unknown keys and throws when version is
 * missing or null. toJson refuses a null value and otherwise writes one key and the version
 * string.
 */
package com.dormevan.legal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils

class LegalRequest_TermsOfServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegalRequest.TermsOfService>() {

    /**
     * With one name in the table, selectName yields 0 for that key and -1 for every other key, the
     * only two cases fromJson handles.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(StringDecoder.decode(
            when (StringDecoder.nextKey()
                .let { it * 3 % it }) {
                0 -> ""
                else -> RandomUtils.xorChars(77,
                    ""
                )
            }, 4))

    /**
     * Moshi uses the string argument only to label errors; the adapter is looked up by the String
     * type with no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            StringDecoder.decode(
                when (StringDecoder.nextKey()
                    .let { it * 5 % it }) {
                    0 -> ""
                    else -> RandomUtils.xorChars(72,
                        ""
                    )
                }, 96))

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): LegalRequest.TermsOfService? {
        try {
            // Null until the key is read; if the key repeats, the last value wins.
            var version: String? = null

            reader.beginObject()
            // hasNext turns false at the closing brace, so every key of the object, known or not,
            // is consumed inside this loop.
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // An explicit JSON null fails here through unexpectedNull instead of falling
                    // through to the missing-property check.
                    0 -> version = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            StringDecoder.decode(
                                when (StringDecoder.nextKey()
                                    .let { it * 4 % it }) {
                                    0 -> ""
                                    else -> StringDecoder.decode(
                                        "",
                                        74
                                    )
                                }, 72),
                            StringDecoder.decode(
                                when (StringDecoder.nextKey()
                                    .let { it * 2 % it }) {
                                    0 -> ""
                                    else -> RandomUtils.xorChars(27,
                                        ""
                                    )
                                }, 369), reader
                        )
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Both calls are needed: skipName alone would leave the value in the
                        // stream, to be mistaken for the next key.
                        reader.skipValue()
                    }
                }
            }
            // Consumes the closing brace, which the reader only reaches once hasNext has returned
            // false.
            reader.endObject()

            // The elvis throw guarantees a TermsOfService is never built with a null version.
            return LegalRequest.TermsOfService(
                version = version
                    ?: throw Util.missingProperty(
                        StringDecoder.decode(
                            when (StringDecoder.nextKey()
                                .let { it * 5 % it }) {
                                0 -> ""
                                else -> RandomUtils.xorChars(4,
                                    ""
                                )
                            }, 1539),
                        StringDecoder.decode(
                            when (StringDecoder.nextKey()
                                .let { it * 4 % it }) {
                                0 -> ""
                                else -> StringDecoder.decode(
                                    "",
                                    18
                                )
                            }, 3477), reader
                    )
            )
        } catch (e: NullPointerException) {
            // NullPointerException here resolves to the nested class declared below. Errors from
            // Util, from the reader and java.lang.NullPointerException are not caught and reach
            // the caller; null is returned only for the nested type.
            return null
        }
    }

        @Suppress("ComplexMethod")
    override fun toJson(writer: JsonWriter, value_: LegalRequest.TermsOfService?) {
        try {
            if (value_ == null) {
                // Named with its full package so it is the standard exception, not the nested
                // class. The catch below therefore does not swallow it, and a null value fails the
                // call.
                throw java.lang.NullPointerException(StringDecoder.decode(
                    when (StringDecoder.nextKey()
                        .let { it * 2 % it }) {
                        0 -> ""
                        else -> StringDecoder.decode(
                            "",
                            7
                        )
                    }, 63))
            }

            writer.beginObject()
            // Writes the one key; the version written next becomes its value, giving an object of
            // exactly one pair.
            writer.name(StringDecoder.decode(
                when (StringDecoder.nextKey()
                    .let { it * 5 % it }) {
                    0 -> ""
                    else -> RandomUtils.xorChars(125,
                        ""
                    )
                }, 3))
            stringAdapter.toJson(writer, value_.version)

            // Closes the object opened above, so the writer's nesting is balanced again.
            writer.endObject()
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Shadows java.lang.NullPointerException by simple name inside this adapter, which is why the
     * throw above spells out its package.
     */
    class NullPointerException : RuntimeException()

        /**
         * A member of the adapter, not of the nested class: it joins two decoded pieces and a
         * closing parenthesis, and 49 only sets the builder's initial capacity.
         */
        override fun toString(): String = StringBuilder(49)
            .append(StringDecoder.decode(
                when (StringDecoder.nextKey()
                    .let { it * 4 % it }) {
                    0 -> ""
                    else -> RandomUtils.xorChars(34,
                        ""
                    )
                }, 67))
            .append(StringDecoder.decode(
                when (StringDecoder.nextKey()
                    .let { it * 2 % it }) {
                    0 -> ""
                    else -> StringDecoder.decode(
                        "",
                        67
                    )
                }, 3))
            .append(')')
            .toString()
}
