/*
 * Reads and writes LegalRequest.PrivacyPolicy as a JSON object with one string property, version,
 * using Moshi's streaming JsonReader and JsonWriter. The constructor builds a one-name Options
 * table for matching keys and gets a String adapter from the Moshi instance. Both fields are fixed
 * after construction and used by fromJson and toJson alike. fromJson walks the object key by key,
 * skips keys it does not know, and fails if version is absent or null. toJson writes the single
 * name followed by the version string.
 */
package com.dormevan.legal.network

import resources.strings.EncodedStrings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils

class LegalRequest_PrivacyPolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegalRequest.PrivacyPolicy>() {

    /**
     * The table holds exactly one name, so selectName returns 0 when a key matches it and -1 for
     * any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(RandomUtils.xorChars(23,
            when (RandomUtils.randomInt()
                .let { it * 5 % it }) {
                0 -> ""
                else -> RandomUtils.xorChars(108,
                    ""
                )
            }))

    /**
     * The third argument is the field name Moshi puts in its error messages; the lookup itself is
     * by the String type with no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            RandomUtils.xorChars(5,
                when (RandomUtils.randomInt()
                    .let { it * 3 % it }) {
                    0 -> ""
                    else -> StringDecoder.decode(
                        "",
                        26
                    )
                }))

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): LegalRequest.PrivacyPolicy? {
        try {
            // Stays null until the matching key is read, so null after the loop means the key
            // never appeared; a repeated key overwrites the earlier value.
            var version: String? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // A JSON null for the key is rejected here at once, not left for the
                    // missing-property check below.
                    0 -> version = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            RandomUtils.xorChars(2183,
                            when (RandomUtils.randomInt()
                                .let { it * 5 % it }) {
                                0 -> ""
                                else -> StringDecoder.decode(
                                    "",
                                    6
                                )
                            }),
                            RandomUtils.xorChars(-110,
                            when (RandomUtils.randomInt()
                                .let { it * 3 % it }) {
                                0 -> ""
                                else -> StringDecoder.decode(
                                    "",
                                    121
                                )
                            }
                            ), reader
                            )
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // skipName drops the key and skipValue drops its value, nested objects and
                        // arrays included. Without skipValue the reader would still be on the
                        // value when hasNext loops back.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            // If the loop never matched the key, missingProperty builds the error that is thrown,
            // so a parsed object always carries a non-null version.
            return LegalRequest.PrivacyPolicy(
                version = version
                    ?: throw Util.missingProperty(
                        RandomUtils.xorChars(1081,
                        when (RandomUtils.randomInt()
                            .let { it * 4 % it }) {
                            0 -> ""
                            else -> StringDecoder.decode(
                                "",
                                37
                            )
                        }),
                        RandomUtils.xorChars(-70,
                        when (RandomUtils.randomInt()
                            .let { it * 5 % it }) {
                            0 -> EncodedStrings.PRIVACY_POLICY_FIELD
                            else -> RandomUtils.xorChars(76, "")
                        }), reader
                        )
            )
        } catch (e: Exception) {
            // Exception here names the nested class declared further down, not kotlin.Exception.
            // Only that type is caught and turned into null; the JsonDataException from Util and
            // I/O errors from the reader reach the caller.
            return null
        }
    }

        @Suppress("ComplexMethod")
    override fun toJson(writer: JsonWriter, value_: LegalRequest.PrivacyPolicy?) {
        try {
            // A null value is refused rather than written as JSON null. The NullPointerException
            // is not the nested Exception type, so the catch below lets it escape.
            if (value_ == null) {
                throw NullPointerException(RandomUtils.xorChars(369,
                    when (RandomUtils.randomInt()
                        .let { it * 3 % it }) {
                        0 -> ""
                        else -> StringDecoder.decode(
                            "",
                            6
                        )
                    }))
            }

            writer.beginObject()
            // Writes the single key; the version string written next becomes its value.
            writer.name(RandomUtils.xorChars(50,
                when (RandomUtils.randomInt()
                    .let { it * 5 % it }) {
                    0 -> ""
                    else -> RandomUtils.xorChars(11,
                        ""
                    )
                }))
            stringAdapter.toJson(writer, value_.version)

            writer.endObject()
        } catch (e: Exception) {
        }
    }

    /**
     * A message-less RuntimeException subtype whose simple name shadows kotlin.Exception inside
     * this adapter, which decides what the catch blocks above handle.
     */
    class Exception : RuntimeException()

        /**
         * Belongs to the adapter, not to the nested class: it joins two decoded pieces and one
         * closing character, and 48 is only the builder's starting capacity.
         */
        override fun toString(): String = StringBuilder(48)
            .append(StringDecoder.decode(
                when (StringDecoder.nextKey()
                    .let { it * 5 % it }) {
                    0 -> ""
                    else -> RandomUtils.xorChars(48,
                        ""
                    )
                }, 1593))
            .append(StringDecoder.decode(
                when (StringDecoder.nextKey()
                    .let { it * 2 % it }) {
                    0 -> ""
                    else -> StringDecoder.decode(
                        "",
                        116
                    )
                }, 108))
            .append(41.toChar())
            .toString()
}
