/*
 * Converts PicoNetworkDeviceInfo to and from JSON objects with Moshi. Field names are produced at
 * runtime by StringDecoder.decode, once into the shared options table used for reading and again
 * on every write. String and double values go through two delegate adapters obtained from the
 * Moshi instance in the constructor. fromJson and toJson are thin wrappers around readDeviceInfo
 * and writeDeviceInfo that swallow only the nested Exception type. Reading requires six properties
 * and treats platform as optional, while writing emits all seven names in one fixed order.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils

/**
 * Holds no per-call state: every value gathered during a read lives in locals of readDeviceInfo,
 * so one instance can serve repeated conversions after the constructor has resolved both delegate
 * adapters.
 */
internal class PicoNetworkDeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PicoNetworkDeviceInfo>() {
    /**
     * Seven property names in a fixed order, where the position of each name is the index
     * selectName returns. The when branches in readDeviceInfo (0 to 6) depend on this order, so
     * reordering or inserting entries here without renumbering those branches would assign values
     * to the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode(
            StringDecoder.nextInt().let { if (it * 5 % it != 0) StringDecoder.decode("", 122) else "" },
            97
        ),
        StringDecoder.decode(
            StringDecoder.nextInt().let { if (it * 3 % it == 0) "" else RandomUtils.xorChars(31, "") },
            1599
        ),
        StringDecoder.decode(
            StringDecoder.nextInt().let { if (it * 2 % it != 0) StringDecoder.decode("", 53) else "" },
            15
        ),
        StringDecoder.decode(
            StringDecoder.nextInt().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 67) },
            6
        ),
        StringDecoder.decode(
            StringDecoder.nextInt().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 26) },
            1075
        ),
        StringDecoder.decode(
            StringDecoder.nextInt().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 110) },
            675
        ),
        StringDecoder.decode(
            StringDecoder.nextInt().let { if (it * 4 % it != 0) StringDecoder.decode("", 60) else "" },
            71
        )
    )

    /**
     * Delegate for all six string properties. The third argument is the field name Moshi reports
     * in its error messages, and this single name is shared by every string field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        StringDecoder.decode(
            StringDecoder.nextInt().let { if (it * 2 % it != 0) StringDecoder.decode("", 102) else "" },
            -36
        )
    )

    /**
     * Delegate for screenSize, requested through the primitive double type rather than the boxed
     * Double class.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        StringDecoder.decode(
            StringDecoder.nextInt().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 56) },
            80
        )
    )

    /**
     * Returns null instead of failing only when the nested Exception escapes readDeviceInfo.
     * Moshi's own errors for explicit nulls and missing properties are not that type and still
     * reach the caller.
     */
    override fun fromJson(reader: JsonReader): PicoNetworkDeviceInfo? = try {
        readDeviceInfo(reader)
    } catch (e: Exception) {
        null
    }

    /**
     * Reads one JSON object in a single pass, collecting values in nullable locals so that
     * presence can be checked after the whole object is consumed. When a known key appears twice,
     * the later value overwrites the earlier one, because each branch simply reassigns its local.
     */
    fun readDeviceInfo(reader: JsonReader): PicoNetworkDeviceInfo {
        var androidVersion: String? = null
        var osVersionRelease: String? = null
        var osBuildId: String? = null
        var screenSize: Double? = null
        var manufacturer: String? = null
        var model: String? = null
        var platform: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for any
            // key not in the table. For example, a key equal to the third entry yields 2 and fills
            // osBuildId.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field is rejected at once through
                // Util.unexpectedNull, which builds an exception naming the property and the
                // reader's path. The same pattern repeats in every branch below.
                0 -> androidVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        RandomUtils.xorChars(
                            40,
                            RandomUtils.nextInt().let { if (it * 4 % it == 0) "" else RandomUtils.xorChars(99, "") }
                        ),
                        RandomUtils.xorChars(
                            5,
                            RandomUtils.nextInt().let { if (it * 2 % it != 0) RandomUtils.xorChars(22, "") else "" }
                        ),
                        reader
                    )
                1 -> osVersionRelease = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        RandomUtils.xorChars(
                            -40,
                            RandomUtils.nextInt().let { if (it * 5 % it != 0) StringDecoder.decode("", 4) else "" }
                        ),
                        RandomUtils.xorChars(
                            26,
                            RandomUtils.nextInt().let { if (it * 4 % it != 0) StringDecoder.decode("", 117) else "" }
                        ),
                        reader
                    )
                2 -> osBuildId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        RandomUtils.xorChars(
                            6,
                            RandomUtils.nextInt().let { if (it * 3 % it != 0) StringDecoder.decode("", 107) else "" }
                        ),
                        RandomUtils.xorChars(
                            315,
                            RandomUtils.nextInt().let { if (it * 3 % it != 0) StringDecoder.decode("", 37) else "" }
                        ),
                        reader
                    )
                // screenSize is the only non-string field and the only one read through
                // doubleAdapter.
                3 -> screenSize = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        RandomUtils.xorChars(
                            5,
                            RandomUtils.nextInt().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 5) }
                        ),
                        RandomUtils.xorChars(
                            5,
                            RandomUtils.nextInt().let { if (it * 4 % it != 0) RandomUtils.xorChars(99, "") else "" }
                        ),
                        reader
                    )
                4 -> manufacturer = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        RandomUtils.xorChars(
                            -74,
                            RandomUtils.nextInt().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 100) }
                        ),
                        RandomUtils.xorChars(
                            2205,
                            RandomUtils.nextInt().let { if (it * 2 % it != 0) StringDecoder.decode("", 48) else "" }
                        ),
                        reader
                    )
                5 -> model = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        RandomUtils.xorChars(
                            37,
                            RandomUtils.nextInt().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 32) }
                        ),
                        RandomUtils.xorChars(
                            245,
                            RandomUtils.nextInt().let { if (it * 2 % it == 0) "" else RandomUtils.xorChars(74, "") }
                        ),
                        reader
                    )
                // platform is rejected on explicit null like the others, but unlike them it has no
                // missing-property check after the loop, so leaving the key out is allowed.
                6 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        RandomUtils.xorChars(
                            140,
                            RandomUtils.nextInt().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 123) }
                        ),
                        RandomUtils.xorChars(
                            5,
                            RandomUtils.nextInt().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 21) }
                        ),
                        reader
                    )
                -1 -> {
                    // For an unmatched key selectName leaves the name unconsumed, so the name and
                    // then its value are both skipped to keep the reader positioned at the next
                    // key or the closing brace.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any presence check runs, so validation happens only
        // once the whole object has been read.
        reader.endObject()

        // The six required properties are checked in declaration order, so when several are absent
        // the error names only the first of them, androidVersion before osVersionRelease and so
        // on.
        if (androidVersion == null)
            throw Util.missingProperty(
                RandomUtils.xorChars(
                    3,
                    RandomUtils.nextInt().let { if (it * 4 % it != 0) RandomUtils.xorChars(118, "") else "" }
                ),
                RandomUtils.xorChars(
                    129,
                    RandomUtils.nextInt().let { if (it * 2 % it != 0) StringDecoder.decode("", 21) else "" }
                ),
                reader
            )
        if (osVersionRelease == null)
            throw Util.missingProperty(
                RandomUtils.xorChars(
                    -5,
                    RandomUtils.nextInt().let { if (it * 2 % it != 0) RandomUtils.xorChars(122, "") else "" }
                ),
                RandomUtils.xorChars(
                    385,
                    RandomUtils.nextInt().let { if (it * 5 % it != 0) StringDecoder.decode("", 52) else "" }
                ),
                reader
            )
        if (osBuildId == null)
            throw Util.missingProperty(
                RandomUtils.xorChars(
                    99,
                    RandomUtils.nextInt().let { if (it * 2 % it == 0) "" else RandomUtils.xorChars(52, "") }
                ),
                RandomUtils.xorChars(
                    1121,
                    RandomUtils.nextInt().let { if (it * 3 % it == 0) "" else RandomUtils.xorChars(122, "") }
                ),
                reader
            )
        if (screenSize == null)
            throw Util.missingProperty(
                RandomUtils.xorChars(
                    2035,
                    RandomUtils.nextInt().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 101) }
                ),
                RandomUtils.xorChars(
                    -24,
                    RandomUtils.nextInt().let { if (it * 3 % it == 0) "" else RandomUtils.xorChars(68, "") }
                ),
                reader
            )
        if (manufacturer == null)
            throw Util.missingProperty(
                RandomUtils.xorChars(
                    2,
                    RandomUtils.nextInt().let { if (it * 2 % it != 0) StringDecoder.decode("", 94) else "" }
                ),
                RandomUtils.xorChars(
                    131,
                    RandomUtils.nextInt().let { if (it * 4 % it == 0) "" else RandomUtils.xorChars(72, "") }
                ),
                reader
            )
        if (model == null)
            throw Util.missingProperty(
                RandomUtils.xorChars(
                    -21,
                    RandomUtils.nextInt().let { if (it * 4 % it != 0) RandomUtils.xorChars(103, "") else "" }
                ),
                RandomUtils.xorChars(
                    -7,
                    RandomUtils.nextInt().let { if (it * 3 % it != 0) StringDecoder.decode("", 53) else "" }
                ),
                reader
            )

        // The six required values are smart-cast to non-null here because each one passed its null
        // check above.
        return PicoNetworkDeviceInfo(
            androidVersion = androidVersion,
            osVersionRelease = osVersionRelease,
            osBuildId = osBuildId,
            screenSize = screenSize,
            manufacturer = manufacturer,
            model = model
        ).apply {
            // platform is assigned after construction. When the key was absent, the elvis falls
            // back to this.platform, so the property keeps whatever value the constructor gave it.
            this.platform = platform ?: this.platform
        }
    }

    /**
     * value may be null only in the signature. writeDeviceInfo rejects null with a
     * NullPointerException, which is not the nested Exception type and so propagates to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, value: PicoNetworkDeviceInfo?) {
        try {
            writeDeviceInfo(writer, value)
        } catch (e: Exception) {

        }
    }

    // The only exception type that fromJson and toJson swallow; any other failure propagates.
    open class Exception : RuntimeException()

    /**
     * Emits the seven names in the same order as the options table, each followed by its value
     * from the matching delegate adapter. Every name is decoded anew on each call rather than
     * taken from options.
     */
    fun writeDeviceInfo(writer: JsonWriter, value: PicoNetworkDeviceInfo?) {
        if (value == null) {
            throw NullPointerException(
                StringDecoder.decode(
                    StringDecoder.nextInt().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 86) },
                    735
                )
            )
        }
        /**
         * beginObject and endObject bracket the pairs, so an exception thrown between them leaves
         * the writer inside an unfinished object.
         */
        writer.beginObject()
        writer.name(StringDecoder.decode(StringDecoder.nextInt().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 114) }, 16))
        stringAdapter.toJson(writer, value.androidVersion)
        writer.name(StringDecoder.decode(StringDecoder.nextInt().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 52) }, 72))
        stringAdapter.toJson(writer, value.osVersionRelease)
        writer.name(StringDecoder.decode(StringDecoder.nextInt().let { if (it * 4 % it != 0) StringDecoder.decode("", 5) else "" }, 4))
        stringAdapter.toJson(writer, value.osBuildId)
        writer.name(StringDecoder.decode(StringDecoder.nextInt().let { if (it * 3 % it != 0) RandomUtils.xorChars(71, "") else "" }, 18))
        doubleAdapter.toJson(writer, value.screenSize)
        writer.name(StringDecoder.decode(StringDecoder.nextInt().let { if (it * 2 % it != 0) StringDecoder.decode("", 116) else "" }, 1911))
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name(StringDecoder.decode(StringDecoder.nextInt().let { if (it * 2 % it == 0) "" else RandomUtils.xorChars(88, "") }, 16))
        stringAdapter.toJson(writer, value.model)
        /**
         * platform is written unconditionally, so output from this method always carries all seven
         * keys even though readDeviceInfo treats the last one as optional.
         */
        writer.name(StringDecoder.decode(StringDecoder.nextInt().let { if (it * 3 % it == 0) "" else RandomUtils.xorChars(55, "") }, -6))
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    /**
     * Builds the adapter's description from two decoded pieces and a closing parenthesis. 43 is
     * only the builder's starting capacity, not a length limit.
     */
    override fun toString() = buildString(43) {
        append(StringDecoder.decode(StringDecoder.nextInt().let { if (it * 5 % it == 0) "" else RandomUtils.xorChars(77, "") }, 5))
        append(StringDecoder.decode(StringDecoder.nextInt().let { if (it * 3 % it != 0) StringDecoder.decode("", 84) else "" }, -46))
        append(')')
    }
}
