/*
 * Converts a GiftCodeRedemptionRequest, which carries one string code, to and from a JSON object
 * with Moshi. fromJson and toJson pass the work to readRequest and writeRequest, which share the
 * options table and stringAdapter built once at construction. Reading takes keys in any order and
 * skips unknown ones, but rejects an object whose code key is absent or null; writing emits only
 * that key.
 */
package com.dormevan.oracle.brimedex.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils

class GiftCodeRedemptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GiftCodeRedemptionRequest>() {
    /**
     * fromJson and toJson catch this type, so if it is thrown fromJson returns null and toJson
     * stops writing without raising an error.
     */
    open class ArrayOutOfBoundsException : RuntimeException()

    /**
     * Holds a single name, so selectName below yields 0 for that key and -1 for any other key.
     */
    private val options: JsonReader.Options = run {
        val seed = StringDecoder.randomInt()
        JsonReader.Options.of(StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 17), 4))
    }
    private val stringAdapter: JsonAdapter<String> = run {
        val seed = StringDecoder.randomInt()
        val name = if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 3)
        moshi.adapter(String::class.java, emptySet(), StringDecoder.decode(name, 345))
    }

    override fun fromJson(reader: JsonReader): GiftCodeRedemptionRequest? =
        try {
            readRequest(reader)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }

    /**
     * Reads one object and keeps the last code value seen, so a repeated key overwrites the
     * earlier value; this method throws rather than return null.
     */
    fun readRequest(reader: JsonReader): GiftCodeRedemptionRequest {
        reader.beginObject()
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null for the key fails here at once, before the rest of the
                    // object is read.
                    if (code == null) {
                        // The key and seed only select which encoded name gets decoded
                        val nameSeed: Int
                        val nameKey: Int
                        if (Integer.parseInt("0") != 0) {
                            nameSeed = 1
                            nameKey = 1
                        } else {
                            nameSeed = RandomUtils.randomInt()
                            nameKey = -27
                        }
                        val propertyName = RandomUtils.xorChars(nameKey, if (nameSeed * 2 % nameSeed == 0) "" else RandomUtils.xorChars(97, ""))
                        val jsonKey = if (Integer.parseInt("0") != 0) 1 else 935
                        val jsonSeed = RandomUtils.randomInt()
                        val jsonName = RandomUtils.xorChars(jsonKey, if (jsonSeed * 4 % jsonSeed != 0) StringDecoder.decode("", 50) else "")
                        val error: JsonDataException? =
                            if (Integer.parseInt("0") != 0) null else Util.unexpectedNull(propertyName, jsonName, reader)
                        throw error!!
                    }
                }
                -1 -> {
                    // Unknown keys are consumed name and value together so that the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared, since a null value already threw inside the
        // loop; so the error here is missingProperty rather than unexpectedNull.
        if (code == null) {
            val nameSeed = RandomUtils.randomInt()
            val propertyName = RandomUtils.xorChars(6, if (nameSeed * 5 % nameSeed != 0) RandomUtils.xorChars(98, "") else "")
            val jsonSeed = RandomUtils.randomInt()
            throw Util.missingProperty(
                propertyName,
                RandomUtils.xorChars(735, if (jsonSeed * 2 % jsonSeed == 0) "" else StringDecoder.decode("", 38)),
                reader
            )
        }
        return GiftCodeRedemptionRequest(code)
    }

    override fun toJson(writer: JsonWriter, value: GiftCodeRedemptionRequest?) {
        try {
            writeRequest(writer, value)
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    fun writeRequest(writer: JsonWriter, value: GiftCodeRedemptionRequest?) {
        // A null request cannot be written, so it fails with NullPointerException before any
        // output is produced.
        if (value == null) {
            val seed = RandomUtils.randomInt()
            throw NullPointerException(RandomUtils.xorChars(26, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 67)))
        }
        writer.beginObject()
        val seed = RandomUtils.randomInt()
        // Writes exactly one key, then the code through the same stringAdapter that reading uses.
        writer.name(RandomUtils.xorChars(5, if (seed * 2 % seed == 0) "" else RandomUtils.xorChars(24, "")))
        val adapter: JsonAdapter<String>? = if (Integer.parseInt("0") != 0) null else stringAdapter
        adapter!!.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        // Builds a short label for the adapter from two decoded pieces and a closing parenthesis;
        // 47 is only the starting buffer capacity.
        val builder: StringBuilder? = if (Integer.parseInt("0") != 0) null else StringBuilder(47)
        val seed = RandomUtils.randomInt()
        builder!!.append(RandomUtils.xorChars(115, if (seed * 4 % seed == 0) "" else RandomUtils.xorChars(96, "")))
        val nameKey = if (Integer.parseInt("0") != 0) 1 else 6
        val nameSeed = RandomUtils.randomInt()
        val name = RandomUtils.xorChars(nameKey, if (nameSeed * 3 % nameSeed == 0) "" else StringDecoder.decode("", 48))
        if (Integer.parseInt("0") == 0) {
            builder.append(name)
            builder.append(')')
        }
        return builder.toString()
    }
}
