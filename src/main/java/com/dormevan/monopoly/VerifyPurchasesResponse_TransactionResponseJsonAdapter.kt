/*
 * Converts VerifyPurchasesResponse.TransactionResponse to and from a two-field JSON object with
 * Moshi. The option table and the two delegate adapters are built once in the constructor and
 * shared by every read and write. Reading walks the object's names through selectName and fills a
 * product id and an error code, then builds the value. Writing emits both fields in a fixed order.
 * fromJson and toJson wrap these paths and catch only the nested ArrayOutOfBoundsException.
 */
package com.dormevan.monopoly

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils

class VerifyPurchasesResponse_TransactionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyPurchasesResponse.TransactionResponse>() {
    /**
     * The order here sets selectName's result: the first name yields 0 (product id), the second
     * yields 1 (error code).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            RandomUtils.xorChars(5, RandomUtils.nextInt().let { if (it * 4 % it != 0) RandomUtils.xorChars(72, "") else "" }),
            RandomUtils.xorChars(-23, RandomUtils.nextInt().let { if (it * 2 % it != 0) RandomUtils.xorChars(32, "") else "" })
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            RandomUtils.xorChars(-15, RandomUtils.nextInt().let { if (it * 4 % it != 0) RandomUtils.xorChars(81, "") else "" })
        )

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null can come back as
     * null instead of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            RandomUtils.xorChars(663, RandomUtils.nextInt().let { if (it * 2 % it != 0) RandomUtils.xorChars(88, "") else "" })
        )

    /**
     * The reader must be positioned at the start of an object. If a name repeats, the later value
     * overwrites the earlier one. For example, two product id entries "a" then "b" leave productId
     * as "b".
     */
    fun readTransactionResponse(reader: JsonReader): VerifyPurchasesResponse.TransactionResponse {
        var productId: String? = null
        var errorCode: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the product id throws at once, instead of being stored and
                // reported later as missing.
                0 -> productId = stringAdapter.fromJson(reader)
                    ?: run {
                        val propertyName = StringDecoder.nextInt()
                            .let { if (it * 5 % it != 0) StringDecoder.decodeString("", 3) else "" }
                            .let { if (Integer.parseInt("0") != 0) it else StringDecoder.decodeString(it, 6) }
                        val jsonName = StringDecoder.nextInt()
                            .let { if (it * 2 % it != 0) StringDecoder.decodeString("", 64) else "" }
                            .let { if (Integer.parseInt("0") != 0) it else StringDecoder.decodeString(it, 2907) }
                        throw Util.unexpectedNull(propertyName, jsonName, reader)
                    }
                // An absent field or a JSON null leaves errorCode null, and the value is still
                // built.
                1 -> errorCode = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after the whole object has been consumed, so a missing product id
        // is reported at the object's end.
        if (productId == null) {
            throw Util.missingProperty(
                StringDecoder.decodeString(StringDecoder.nextInt().let { if (it * 5 % it != 0) RandomUtils.xorChars(93, "") else "" }, 3721),
                StringDecoder.decodeString(StringDecoder.nextInt().let { if (it * 2 % it == 0) "" else RandomUtils.xorChars(85, "") }, 171), reader
            )
        }
        return VerifyPurchasesResponse.TransactionResponse(productId, errorCode)
    }

    /**
     * Moshi's own data exceptions are not caught here and reach the caller. Only the nested
     * exception type becomes a null result.
     */
    override fun fromJson(reader: JsonReader): VerifyPurchasesResponse.TransactionResponse? {
        return try {
            readTransactionResponse(reader)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    fun writeTransactionResponse(
        writer: JsonWriter,
        value: VerifyPurchasesResponse.TransactionResponse?
    ) {
        // A null value fails before beginObject, so nothing is written for it.
        if (value == null) {
            throw NullPointerException(
                RandomUtils.xorChars(220, RandomUtils.nextInt().let { if (it * 4 % it == 0) "" else StringDecoder.decodeString("", 47) })
            )
        }
        writer.beginObject()
        writer.name(RandomUtils.xorChars(2193, RandomUtils.nextInt().let { if (it * 4 % it == 0) "" else StringDecoder.decodeString("", 62) }))
        (if (Integer.parseInt("0") != 0) null else stringAdapter)!!.toJson(writer, value.productId)
        writer.name(RandomUtils.xorChars(105, RandomUtils.nextInt().let { if (it * 3 % it != 0) StringDecoder.decodeString("", 69) else "" }))
        (if (Integer.parseInt("0") == 0) nullableIntAdapter else null)!!.toJson(writer, value.errorCode)
        writer.endObject()
    }

    /**
     * If writeTransactionResponse throws the nested exception partway through, the writer may hold
     * an unfinished object.
     */
    override fun toJson(writer: JsonWriter, value: VerifyPurchasesResponse.TransactionResponse?) {
        try {
            writeTransactionResponse(writer, value)
        } catch (e: ArrayOutOfBoundsException) {
            /* ignore */
        }
    }

    override fun toString(): String {
        // 65 is only the builder's starting capacity and does not limit the result's length.
        val builder = if (Integer.parseInt("0") != 0) null else StringBuilder(65)
        builder!!.append(
            RandomUtils.xorChars(5, RandomUtils.nextInt().let { if (it * 5 % it != 0) StringDecoder.decodeString("", 83) else "" })
        )
        val key = if (Integer.parseInt("0") != 0) 1 else 105
        val typeName = RandomUtils.xorChars(key, RandomUtils.nextInt().let { if (it * 5 % it != 0) RandomUtils.xorChars(113, "") else "" })
        if (Integer.parseInt("0") == 0) {
            builder.append(typeName)
            builder.append(')')
        }
        return builder.toString()
    }

    /**
     * fromJson and toJson catch only this exception type.
     */
    open class ArrayOutOfBoundsException : RuntimeException()
}
