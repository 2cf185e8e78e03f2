/*
 * Converts Purchase to and from JSON with Moshi. At construction the adapter builds a table of
 * five decoded field names and gets a nullable String adapter and a nullable Long adapter from the
 * Moshi instance. Every read and write then reuses them. readPurchase maps each name's position in
 * that table to a field, and writePurchase emits the same five names in a fixed order. fromJson
 * and toJson wrap these two methods and catch only the nested ArrayOutOfBoundsException.
 */
package com.dormevan.monopoly

import resources.strings.EncodedStrings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.StringDecoder
import util.RandomUtils

class PurchaseJsonAdapter(moshi: Moshi) : JsonAdapter<Purchase>() {

    open class ArrayOutOfBoundsException : RuntimeException()

    /**
     * The order of these names is a rule: selectName returns the position, and readPurchase treats
     * 0 to 4 as orderId, packageName, productId, purchaseTime and purchaseToken, so reordering
     * them would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        run {
            val seed = StringDecoder.nextInt()
            StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 108) else "", 91)
        },
        run {
            val seed = StringDecoder.nextInt()
            StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 8), 295)
        },
        run {
            val seed = StringDecoder.nextInt()
            StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 83), 99)
        },
        run {
            val seed = StringDecoder.nextInt()
            StringDecoder.decode(if (seed * 3 % seed != 0) RandomUtils.decode(121, "") else "", 3477)
        },
        run {
            val seed = StringDecoder.nextInt()
            StringDecoder.decode(if (seed * 3 % seed != 0) StringDecoder.decode("", 1) else "", 799)
        }
    )

    /**
     * The third argument is the field name that Moshi passes along with the delegate request; one
     * String adapter serves all four string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), run {
                val seed = StringDecoder.nextInt()
                StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 96), -14)
            }
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType, emptySet(), run {
                val seed = StringDecoder.nextInt()
                StringDecoder.decode(if (seed * 3 % seed == 0) "" else RandomUtils.decode(93, ""), 299)
            }
        )

    /**
     * Every local starts as null, so a key that is missing leaves its field null; if a key appears
     * twice, the later value overwrites the earlier one.
     */
    fun readPurchase(reader: JsonReader): Purchase {
        Integer.parseInt("0")

        var orderId: String? = null

        var packageName: String? = null

        var productId: String? = null

        var purchaseTime: Long? = null

        var purchaseToken: String? = null

        reader.beginObject()
        run {
            while (reader.hasNext()) {
                // A name that is not in options returns -1, and both the name and its value are
                // skipped, so extra keys are ignored rather than rejected.
                when (reader.selectName(options)) {
                    0 -> {
                        orderId = nullableStringAdapter.fromJson(reader)
                    }

                    1 -> {
                        packageName = nullableStringAdapter.fromJson(reader)
                    }

                    2 -> {
                        productId = nullableStringAdapter.fromJson(reader)
                    }

                    3 -> {
                        purchaseTime = nullableLongAdapter.fromJson(reader)
                    }

                    4 -> {
                        purchaseToken = nullableStringAdapter.fromJson(reader)
                    }

                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
        }

        reader.endObject()
        // Nothing checks for required fields, so a JSON object with no matching keys yields a
        // Purchase whose fields are all null.
        val _result = Purchase(
            orderId = orderId,
            packageName = packageName,
            productId = productId,
            purchaseTime = purchaseTime,
            purchaseToken = purchaseToken
        )
        return _result
    }

    override
    /**
     * A null reader fails at the !! with a standard NullPointerException, which the catch does not
     * cover; only ArrayOutOfBoundsException turns into a null result, and every other exception
     * propagates.
     */
    fun fromJson(
        reader: JsonReader?
    ): Purchase? {
        return try {
            val _result = readPurchase(reader!!)
            _result
        } catch (exception: ArrayOutOfBoundsException) {
            null
        }
    }

    /**
     * Here NullPointerException is the standard class with a decoded message, since Purchase's
     * nested class is not in scope; toJson does not catch it, so passing a null value propagates.
     */
    fun writePurchase(writer: JsonWriter, value: Purchase?) {
        if (value == null) {
            val seed = RandomUtils.nextInt()
            throw NullPointerException(run {
                RandomUtils.decode(78, if (seed * 4 % seed != 0) RandomUtils.decode(74, "") else "")
            })
        }
        // Each decoded name is written just before its value, in the same order as the options
        // table, and the call is closed by endObject after the fifth field.
        writer.beginObject()
        run {
            writer.name(run {
                val seed = RandomUtils.nextInt()
                RandomUtils.decode(-48, if (seed * 4 % seed != 0) RandomUtils.decode(123, "") else "")
            })
            (if (Integer.parseInt("0") != 0) null else nullableStringAdapter)!!.toJson(writer, value.orderId)
            writer.name(run {
                val seed = RandomUtils.nextInt()
                RandomUtils.decode(1, if (seed * 5 % seed == 0) "" else RandomUtils.decode(126, EncodedStrings.PURCHASE_TEXT))
            })
            (if (Integer.parseInt("0") != 0) null else nullableStringAdapter)!!.toJson(writer, value.packageName)
            writer.name(run {
                val seed = RandomUtils.nextInt()
                RandomUtils.decode(95, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 49))
            })
            (if (Integer.parseInt("0") != 0) null else nullableStringAdapter)!!.toJson(writer, value.productId)
            writer.name(run {
                val seed = RandomUtils.nextInt()
                RandomUtils.decode(3, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 69))
            })
            (if (Integer.parseInt("0") != 0) null else nullableLongAdapter)!!.toJson(writer, value.purchaseTime)
            writer.name(run {
                val seed = RandomUtils.nextInt()
                RandomUtils.decode(1421, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 95))
            })
            (if (Integer.parseInt("0") == 0) nullableStringAdapter else null)!!.toJson(writer, value.purchaseToken)
        }
        writer.endObject()
    }

    override
    /**
     * Only ArrayOutOfBoundsException is caught, and after it nothing more is written; a null
     * writer fails at the !! before writePurchase runs.
     */
    fun toJson(
        writer: JsonWriter?,
        value: Purchase?
    ) {
        try {
            val _result = writePurchase(writer!!, value)
            _result
        } catch (exception: ArrayOutOfBoundsException) {
        }
    }

    override
    fun toString(): String {
        // The initial capacity of 30 only sizes the buffer; the builder still grows if the decoded
        // text is longer.
        val stringBuilder: StringBuilder? = if (Integer.parseInt("0") != 0) null else StringBuilder(30)
        val seed = RandomUtils.nextInt()
        stringBuilder!!.append(RandomUtils.decode(3717, if (seed * 5 % seed != 0) StringDecoder.decode("", 40) else ""))
        // On the branch that runs, the key is 61 * 19 = 1159.
        val nameKey = if (Integer.parseInt("0") != 0) 0 else 61 * 19
        val nameSeed = RandomUtils.nextInt()
        val name = RandomUtils.decode(nameKey, if (nameSeed * 2 % nameSeed == 0) "" else StringDecoder.decode("", 50))
        if (Integer.parseInt("0") == 0) {
            stringBuilder.append(name)
            stringBuilder.append(')')
        }
        val _resultValue = stringBuilder.toString()
        return _resultValue
    }
}
