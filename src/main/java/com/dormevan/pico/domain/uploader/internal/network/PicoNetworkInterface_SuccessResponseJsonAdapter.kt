/*
 * Converts the pico upload success response to and from JSON with Moshi, holding one Int and one
 * Double. fromJson and toJson delegate to readSuccessResponse and writeSuccessResponse, which walk
 * a single JSON object and use the shared options and the two value adapters built once in the
 * constructor. Property names and error texts are decoded through StringDecoder and StringCodec
 * when first needed, so each adapter instance reads them at construction and on every error or
 * write. Catching is limited to the nested IOException type, so Moshi's JsonDataException and
 * java.io.IOException from the reader or writer reach the caller.
 */
package com.dormevan.pico.domain.uploader.internal.network

import codec.StringCodec
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import resources.strings.EncodedStrings
import util.StringDecoder

internal class PicoNetworkInterface_SuccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PicoNetworkInterface.SuccessResponse>() {
    // JSON names and error messages are kept encoded and decoded at runtime.
    private val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decode(6, StringDecoder.nextInt().let {
        if (it * 4 % it != 0) {
            StringDecoder.decode(32, "")
        } else {
            ""
        }
    }), StringDecoder.decode(
            55, StringDecoder.nextInt().let {
        if (it * 3 % it == 0) {
            ""
        } else {
            StringCodec.decode("", 30)
        }
    }))


    /**
     * The third argument is the field name Moshi attaches to this adapter's error reports.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), StringDecoder.decode(
            3, StringDecoder.nextInt().let {
        if (it * 3 % it != 0) {
            StringCodec.decode("", 58)
        } else {
            ""
        }
    }))

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), StringDecoder.decode(
            1107, StringDecoder.nextInt().let {
        if (it * 5 % it == 0) {
            ""
        } else {
            StringDecoder.decode(26, "")
        }
    }))


    /**
     * Returns null only for the nested IOException; JsonDataException for a null or missing
     * property is a different class and propagates.
     */
    override fun fromJson(reader: JsonReader): PicoNetworkInterface.SuccessResponse? {
        try {
            return readSuccessResponse(reader)
        } catch (exception: PicoNetworkInterface_SuccessResponseJsonAdapter.IOException) {
            return null
        }
    }

    /**
     * A nested IOException is swallowed, which can leave the writer with a partly written object.
     */
    override fun toJson(writer: JsonWriter, value: PicoNetworkInterface.SuccessResponse?) {
        try {
            writeSuccessResponse(writer, value)
        } catch (exception: PicoNetworkInterface_SuccessResponseJsonAdapter.IOException) {
        }
    }

    override fun toString(): String {
        // Capacity 58 only presizes the builder; the decoded label may be longer or shorter.
        val builder: StringBuilder? = if (Integer.parseInt("0") != 0) null else StringBuilder(58)
        builder!!.append(StringCodec.decode(StringCodec.nextInt().let {
            if (it * 4 % it == 0) {
                ""
            } else {
                StringCodec.decode("", 3)
            }
        }, 141))
        val seed = if (Integer.parseInt("0") != 0) 1 else StringCodec.nextInt()
        var suffix = if (seed * 5 % seed == 0) {
            ""
        } else {
            StringDecoder.decode(105, EncodedStrings.encodedValue)
        }
        if (Integer.parseInt("0") == 0) {
            suffix = StringCodec.decode(suffix, 35)
        }
        // The closing parenthesis ends the label started by the first append.
        builder.append(suffix).append(')')
        return (if (Integer.parseInt("0") != 0) null else builder.toString())!!
    }

    /**
     * Reads one object: each recognised key fills its local, unknown keys are skipped, and both
     * values must be present once endObject is reached.
     */
    fun readSuccessResponse(reader: JsonReader): PicoNetworkInterface.SuccessResponse {
        // Nullable locals tell "not seen yet" apart from a real value, which the missing-property
        // checks below rely on.
        var `iVal`: Int? = null
        var `dVal`: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when(reader.selectName(options)) {
                // An explicit JSON null is rejected here rather than stored, so a null value fails
                // with unexpectedNull instead of the later missingProperty error.
                0    ->`iVal`	= intAdapter.fromJson(reader) ?: run {
                    val nameSeed: Int
                    val nameKey: Int
                    if (Integer.parseInt("0") != 0) {
                        nameSeed = 1
                        nameKey = 1
                    } else {
                        nameSeed = StringDecoder.nextInt()
                        nameKey = -13
                    }
                    val propertyName = StringDecoder.decode(nameKey, if (nameSeed * 2 % nameSeed != 0) {
                        StringDecoder.decode(77, "")
                    } else {
                        ""
                    })
                    val jsonKey = if (Integer.parseInt("0") != 0) 0 else 305
                    val jsonSeed = StringDecoder.nextInt()
                    val jsonName = StringDecoder.decode(jsonKey, if (jsonSeed * 4 % jsonSeed != 0) {
                        StringCodec.decode("", 64)
                    } else {
                        ""
                    })
                    // Util.unexpectedNull builds a JsonDataException naming the property, the JSON
                    // name and the reader's path.
                    val exception: JsonDataException? =
                            if (Integer.parseInt("0") != 0) null else Util.unexpectedNull(propertyName, jsonName, reader)
                    throw exception!!
                }

                // Same null handling as the Int branch, with the Double's own property and JSON
                // names.
                1    -> `dVal`	= doubleAdapter.fromJson(reader) ?: run {
                    val nameSeed: Int
                    val nameKey: Int
                    if (Integer.parseInt("0") != 0) {
                        nameSeed = 1
                        nameKey = 1
                    } else {
                        nameSeed = StringDecoder.nextInt()
                        nameKey = 4
                    }
                    val propertyName = StringDecoder.decode(nameKey, if (nameSeed * 4 % nameSeed == 0) {
                        ""
                    } else {
                        StringCodec.decode("", 109)
                    })
                    val jsonKey = if (Integer.parseInt("0") != 0) 1 else 1219
                    val jsonSeed = StringDecoder.nextInt()
                    val jsonName = StringDecoder.decode(jsonKey, if (jsonSeed * 5 % jsonSeed != 0) {
                        StringCodec.decode("", 54)
                    } else {
                        ""
                    })
                    val exception: JsonDataException? =
                            if (Integer.parseInt("0") != 0) null else Util.unexpectedNull(propertyName, jsonName, reader)
                    throw exception!!
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject must follow the loop, since hasNext returned false only at the object's
        // closing brace.
        reader.endObject()
        var result: PicoNetworkInterface.SuccessResponse
        // Each field is checked in order, so when both are absent the error names the Int property
        // first.
        result = PicoNetworkInterface.SuccessResponse(`iVal` ?: throw Util.missingProperty(StringDecoder.decode(
                195, StringDecoder.nextInt().let {
            if (it * 3 % it != 0) {
                StringCodec.decode("", 96)
            } else {
                ""
            }
        }), StringDecoder.decode(4, StringDecoder.nextInt().let {
            if (it * 3 % it != 0) {
                StringCodec.decode("", 55)
            } else {
                ""
            }
        }), reader), `dVal` ?: throw Util.missingProperty(StringDecoder.decode(
                5, StringDecoder.nextInt().let {
            if (it * 3 % it != 0) {
                StringCodec.decode("", 118)
            } else {
                ""
            }
        }), StringDecoder.decode(-106, StringDecoder.nextInt().let {
            if (it * 3 % it == 0) {
                ""
            } else {
                StringCodec.decode("", 33)
            }
        }), reader))

        return result
    }

    /**
     * Writes the Int under its name, then the Double, inside one object; the outer try catches
     * only the nested IOException.
     */
    fun writeSuccessResponse(writer: JsonWriter, value: PicoNetworkInterface.SuccessResponse?) {
        try {
            // A null value is rejected with NullPointerException before beginObject, so nothing is
            // written for it.
            if (value == null) {
                throw NullPointerException(StringCodec.decode(StringCodec.nextInt().let {
                    if (it * 5 % it == 0) {
                        ""
                    } else {
                        StringDecoder.decode(23, "")
                    }
                }, 5))
            }

            writer.beginObject()
            writer.name(StringCodec.decode(StringCodec.nextInt().let {
                if (it * 2 % it == 0) {
                    ""
                } else {
                    StringDecoder.decode(82, "")
                }
            }, 4))
            (if (Integer.parseInt("0") != 0) null else intAdapter)!!.toJson(writer, value.iVal)
            writer.name(StringCodec.decode(StringCodec.nextInt().let {
                if (it * 3 % it != 0) {
                    StringDecoder.decode(40, "")
                } else {
                    ""
                }
            }, 1785))
            (if (Integer.parseInt("0") != 0) null else doubleAdapter)!!.toJson(writer, value.dVal)
            writer.endObject()
        } catch (exception: PicoNetworkInterface_SuccessResponseJsonAdapter.IOException) {
        }
    }

    /**
     * Unrelated to java.io.IOException; it extends RuntimeException, so the catch blocks in this
     * adapter do not intercept I/O errors from JsonReader or JsonWriter.
     */
    open class IOException() : RuntimeException()
}
