/*
 * Converts a verify-purchases response to and from a JSON object by matching its seven keys
 * against a fixed name table and handing each value to a Moshi adapter for its type. Reading goes
 * from fromJson into readResponse, which collects values into locals and then builds a
 * VerifyPurchasesResponse; writing goes from toJson into writeResponse, which emits the same seven
 * fields in a fixed order. The transactions map is required, and every other field falls back to
 * the constructor's default when it is absent. Each public entry point catches the adapter's own
 * nested exception: reading then returns null, and writing ignores it.
 */
package com.dormevan.monopoly

import shared.strings.StringConstants

import com.dormevan.oracle.models.ForceUpdater
import com.dormevan.oracle.models.LegalNotifications
import com.dormevan.oracle.models.Products
import com.dormevan.oracle.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import util.StringDecoder

import util.RandomUtils

/**
 * One instance holds one delegate adapter per field, all built from the same Moshi instance when
 * this adapter is constructed, so lookups are not repeated on each read or write.
 */
class VerifyPurchasesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPurchasesResponse>() {
    /**
     * The position of each key in this seven-entry table is the index that selectName returns, and
     * readResponse maps index 0 to transactions, 1 to forceUpdater, 2 to legalNotifications, 3 to
     * me, 4 to products, 5 to rawBody and 6 to settings, so reordering these entries breaks that
     * mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOfNulls<String>(7).also {
        // Kotlin runs property initializers from top to bottom, so the StringDecoder.nextInt calls
        // here and in the adapter fields below happen in declaration order, once per adapter
        // instance. A zero from nextInt would make the modulo throw ArithmeticException during
        // construction.
        val n1 = StringDecoder.nextInt()
        it[0] = StringDecoder.decode(if (n1 * 3 % n1 != 0) StringDecoder.decode("", 93) else "", 91)
        val n2 = StringDecoder.nextInt()
        it[1] = StringDecoder.decode(if (n2 * 2 % n2 != 0) StringDecoder.decode("", 19) else "", 3)
        val n3 = StringDecoder.nextInt()
        it[2] =
            StringDecoder.decode(if (n3 * 5 % n3 != 0) RandomUtils.xorChars(30, "") else "", 119)
        val n4 = StringDecoder.nextInt()
        it[3] =
            StringDecoder.decode(
                if (n4 * 2 % n4 != 0) RandomUtils.xorChars(106, "") else "",
                -5
            )
        val n5 = StringDecoder.nextInt()
        it[4] =
            StringDecoder.decode(
                if (n5 * 5 % n5 != 0) RandomUtils.xorChars(26, "") else "",
                74
            )
        val n6 = StringDecoder.nextInt()
        it[5] = StringDecoder.decode(if (n6 * 2 % n6 != 0) StringDecoder.decode("", 5) else "", 4)
        val n7 = StringDecoder.nextInt()
        it[6] = StringDecoder.decode(if (n7 * 5 % n7 != 0) RandomUtils.xorChars(83, "") else "", 3)
    })

    /**
     * The map type is built with Types.newParameterizedType so Moshi can find an adapter for
     * String keys and TransactionResponse values, which a plain class literal cannot express. The
     * third argument to moshi.adapter is the field name Moshi uses in its error messages.
     */
    private val mapOfStringTransactionResponseAdapter: JsonAdapter<Map<String, VerifyPurchasesResponse.TransactionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                VerifyPurchasesResponse.TransactionResponse::class.java
            ),
            emptySet(),
            kotlin.run {
                val n8 = StringDecoder.nextInt()
                StringDecoder.decode(if (n8 * 2 % n8 != 0) StringDecoder.decode("", 85) else "", 46)
            }
        )

    /**
     * Like the adapters below, this one is looked up with no qualifier annotations, so it is the
     * plain adapter registered for the class.
     */
    private val forceUpdaterAdapter: JsonAdapter<ForceUpdater> =
        moshi.adapter(
            ForceUpdater::class.java,
            emptySet(),
            kotlin.run {
                val n10 = StringDecoder.nextInt()
                StringDecoder.decode(if (n10 * 2 % n10 != 0) RandomUtils.xorChars(79, "") else "", 115)
            }
        )

    private val legalNotificationsAdapter: JsonAdapter<LegalNotifications> =
        moshi.adapter(
            LegalNotifications::class.java,
            emptySet(),
            kotlin.run {
                val n12 = StringDecoder.nextInt()
                StringDecoder.decode(if (n12 * 4 % n12 != 0) RandomUtils.xorChars(90, "") else "", 58)
            }
        )

    private val userAdapter: JsonAdapter<User> =
        moshi.adapter(
            User::class.java,
            emptySet(),
            kotlin.run {
                val n14 = StringDecoder.nextInt()
                StringDecoder.decode(
                    if (n14 * 4 % n14 != 0) StringDecoder.decode(
                        "",
                        95
                    ) else "", 5
                )
            }
        )

    private val productsAdapter: JsonAdapter<Products> =
        moshi.adapter(
            Products::class.java,
            emptySet(),
            kotlin.run {
                val n16 = StringDecoder.nextInt()
                StringDecoder.decode(
                    if (n16 * 3 % n16 != 0) StringDecoder.decode(
                        "",
                        46
                    ) else "", 28
                )
            }
        )

    /**
     * This is the only delegate whose result readResponse accepts as null, and it backs the
     * rawBody field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            kotlin.run {
                val n18 = StringDecoder.nextInt()
                StringDecoder.decode(if (n18 * 2 % n18 != 0) StringDecoder.decode("", 26) else "", 361)
            }
        )

    private val settingsAdapter: JsonAdapter<com.dormevan.oracle.models.Settings> =
        moshi.adapter(
            com.dormevan.oracle.models.Settings::class.java,
            emptySet(),
            kotlin.run {
                val n20 = StringDecoder.nextInt()
                StringDecoder.decode(if (n20 * 3 % n20 != 0) StringDecoder.decode("", 101) else "", 58)
            }
        )

    /**
     * Each recognised key overwrites its local, so when a key appears twice the later value wins.
     * Unknown keys are skipped, a JSON null for any field except rawBody is rejected, and the
     * object is built only after the closing brace has been read.
     */
    fun readResponse(reader: JsonReader): VerifyPurchasesResponse {
        var transactions: Map<String, VerifyPurchasesResponse.TransactionResponse>? = null
        var forceUpdater: ForceUpdater? = null
        var legalNotifications: LegalNotifications? = null
        var me: User? = null
        var products: Products? = null
        var rawBody: String? = null
        // rawBody may legitimately be null, so presence is tracked separately
        var rawBodyIsSet = false
        var settings: com.dormevan.oracle.models.Settings? = null
        // The reader must be positioned at the start of an object, or Moshi throws before any key
        // is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the whole value are both skipped, so an unknown key whose value
                    // is a nested object or array is passed over as one unit.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Util.unexpectedNull builds a JsonDataException that carries the reader's
                    // path, and it is thrown when the value is an explicit JSON null; an absent
                    // key is checked after the loop instead.
                    transactions =
                        mapOfStringTransactionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            kotlin.run {
                                val n22 = RandomUtils.randomInt()
                                RandomUtils.xorChars(
                                    140,
                                    if (n22 * 5 % n22 != 0) RandomUtils.xorChars(
                                        49,
                                        ""
                                    ) else ""
                                )
                            }, kotlin.run {
                                val n24 = RandomUtils.randomInt()
                                RandomUtils.xorChars(
                                    1443,
                                    if (n24 * 3 % n24 != 0) StringDecoder.decode(
                                        "",
                                        4
                                    ) else ""
                                )
                            }, reader)
                }

                1 -> forceUpdater =
                    forceUpdaterAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        kotlin.run {
                            val n26 = RandomUtils.randomInt()
                            RandomUtils.xorChars(
                                171,
                                if (n26 * 5 % n26 != 0) StringDecoder.decode(
                                    "",
                                    6
                                ) else ""
                            )
                        }, kotlin.run {
                            val n28 = RandomUtils.randomInt()
                            RandomUtils.xorChars(
                                46,
                                if (n28 * 4 % n28 != 0) StringDecoder.decode(
                                    "",
                                    59
                                ) else ""
                            )
                        }, reader)

                2 -> legalNotifications =
                    legalNotificationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        kotlin.run {
                            val n30 = RandomUtils.randomInt()
                            RandomUtils.xorChars(
                                29,
                                if (n30 * 2 % n30 != 0) StringDecoder.decode(
                                    "",
                                    44
                                ) else ""
                            )
                        }, kotlin.run {
                            val n32 = RandomUtils.randomInt()
                            RandomUtils.xorChars(
                                2793,
                                if (n32 * 5 % n32 != 0) StringDecoder.decode(
                                    "",
                                    68
                                ) else ""
                            )
                        }, reader)

                // The JSON key at index 3 is stored in the field named me on the result.
                3 -> me = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    kotlin.run {
                        val n34 = RandomUtils.randomInt()
                        RandomUtils.xorChars(
                            125,
                            if (n34 * 2 % n34 != 0) RandomUtils.xorChars(71, "") else ""
                        )
                    }, kotlin.run {
                        val n36 = RandomUtils.randomInt()
                        RandomUtils.xorChars(
                            6,
                            if (n36 * 4 % n36 != 0) StringDecoder.decode(
                                "",
                                13
                            ) else ""
                        )
                    }, reader)

                4 -> products =
                    productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        kotlin.run {
                            val n38 = RandomUtils.randomInt()
                            RandomUtils.xorChars(
                                6,
                                if (n38 * 4 % n38 != 0) StringDecoder.decode(
                                    "",
                                    13
                                ) else ""
                            )
                        }, kotlin.run {
                            val n40 = RandomUtils.randomInt()
                            RandomUtils.xorChars(
                                3,
                                if (n40 * 2 % n40 != 0) StringDecoder.decode(
                                    "",
                                    93
                                ) else ""
                            )
                        }, reader)

                5 -> {
                    // A JSON null is accepted here, and the flag records that the key was present,
                    // so that an explicit null can overwrite the default after the loop.
                    rawBody = nullableStringAdapter.fromJson(reader)
                    rawBodyIsSet = true
                }

                6 -> settings =
                    settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        kotlin.run {
                            val n42 = RandomUtils.randomInt()
                            RandomUtils.xorChars(
                                36,
                                if (n42 * 3 % n42 != 0) RandomUtils.xorChars(114, "") else ""
                            )
                        }, kotlin.run {
                            val n44 = RandomUtils.randomInt()
                            RandomUtils.xorChars(
                                61,
                                if (n44 * 4 % n44 != 0) RandomUtils.xorChars(93, "") else ""
                            )
                        }, reader)
            }
        }
        // The closing brace is consumed before the required-field check, so a missing property is
        // reported only after the whole object has been read.
        reader.endObject()
        // Among the seven fields, only transactions has no default, because it is passed to the
        // constructor; an object without that key fails here with Util.missingProperty.
        if (transactions == null) {
            throw Util.missingProperty(
                kotlin.run {
                    val n46 = RandomUtils.randomInt()
                    RandomUtils.xorChars(
                        7,
                        if (n46 * 4 % n46 != 0) StringDecoder.decode("", 122) else ""
                    )
                }, kotlin.run {
                    val n48 = RandomUtils.randomInt()
                    RandomUtils.xorChars(
                        5,
                        if (n48 * 4 % n48 == 0) StringConstants.ENCODED_NAME else RandomUtils.xorChars(100, "")
                    )
                }, reader
            )
        }
        // For example, an object that holds only the transactions key yields a response whose
        // other six fields keep whatever values the constructor gave them.
        return VerifyPurchasesResponse(transactions).also {
            // A null local means the key never appeared, since a JSON null was already rejected in
            // the loop, so the default from the constructor is kept.
            it.forceUpdater = forceUpdater ?: it.forceUpdater
            it.legalNotifications = legalNotifications ?: it.legalNotifications
            it.me = me ?: it.me
            it.products = products ?: it.products
            // Here the flag is checked instead of null, because rawBody may have been read as a
            // null value.
            if (rawBodyIsSet) {
                it.rawBody = rawBody
            }
            it.settings = settings ?: it.settings
        }
    }

    /**
     * A JsonDataException from a null, a missing property or malformed JSON passes through
     * unchanged; only the adapter's own nested exception is turned into a null result.
     */
    override fun fromJson(reader: JsonReader): VerifyPurchasesResponse? = try {
        readResponse(reader)
    } catch (e: ArrayOutOfBoundsException) {
        null
    }

    /**
     * Unlike reading, writing needs a non-null value: null is rejected at the start, before any
     * output is written.
     */
    fun writeResponse(writer: JsonWriter, value: VerifyPurchasesResponse?) {
        if (value == null) {
            throw NullPointerException(
                kotlin.run {
                    val n50 = RandomUtils.randomInt()
                    RandomUtils.xorChars(
                        1155,
                        if (n50 * 4 % n50 != 0) StringDecoder.decode("", 11) else ""
                    )
                }
            )
        }
        // All seven names are written on every call, in the same index order as options, each
        // followed by its delegate's output.
        writer.beginObject()
        writer.name(
            kotlin.run {
                val n49 = RandomUtils.randomInt()
                RandomUtils.xorChars(
                    12,
                    if (n49 * 2 % n49 != 0) StringDecoder.decode("", 24) else ""
                )
            }
        )
        // The transactions map from the value is passed to the map delegate as it is.
        mapOfStringTransactionResponseAdapter.toJson(writer, value.transactions)
        writer.name(
            kotlin.run {
                val n52 = RandomUtils.randomInt()
                RandomUtils.xorChars(
                    139,
                    if (n52 * 5 % n52 != 0) RandomUtils.xorChars(4, "") else ""
                )
            }
        )
        forceUpdaterAdapter.toJson(writer, value.forceUpdater)
        writer.name(
            kotlin.run {
                val n54 = RandomUtils.randomInt()
                RandomUtils.xorChars(
                    39,
                    if (n54 * 5 % n54 != 0) RandomUtils.xorChars(69, "") else ""
                )
            }
        )
        legalNotificationsAdapter.toJson(writer, value.legalNotifications)
        writer.name(
            kotlin.run {
                val n56 = RandomUtils.randomInt()
                RandomUtils.xorChars(
                    52,
                    if (n56 * 5 % n56 != 0) StringDecoder.decode("", 9) else ""
                )
            }
        )
        userAdapter.toJson(writer, value.me)
        writer.name(
            kotlin.run {
                val n58 = RandomUtils.randomInt()
                RandomUtils.xorChars(
                    44,
                    if (n58 * 3 % n58 != 0) RandomUtils.xorChars(77, "") else ""
                )
            }
        )
        productsAdapter.toJson(writer, value.products)
        writer.name(
            kotlin.run {
                val n60 = RandomUtils.randomInt()
                RandomUtils.xorChars(
                    186,
                    if (n60 * 5 % n60 != 0) StringDecoder.decode("", 62) else ""
                )
            }
        )
        // rawBody is written whether or not it holds a value, and a null value is handed to the
        // nullable String adapter.
        nullableStringAdapter.toJson(writer, value.rawBody)
        writer.name(
            kotlin.run {
                val n62 = RandomUtils.randomInt()
                RandomUtils.xorChars(
                    969,
                    if (n62 * 5 % n62 != 0) StringDecoder.decode("", 17) else ""
                )
            }
        )
        settingsAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    /**
     * If writeResponse throws the nested exception, it is ignored, and any names and values
     * already written stay in the writer.
     */
    override fun toJson(writer: JsonWriter, value: VerifyPurchasesResponse?) {
        try {
            writeResponse(writer, value)
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    /**
     * The two pieces are computed again on each call and then closed with a parenthesis; the 45 is
     * only the builder's starting capacity.
     */
    override fun toString(): String = StringBuilder(45).apply {
        val n64 = RandomUtils.randomInt()
        append(
            RandomUtils.xorChars(
                4,
                if (n64 * 5 % n64 != 0) RandomUtils.xorChars(18, "") else ""
            )
        )
        val n66 = RandomUtils.randomInt()
        append(
            RandomUtils.xorChars(
                5,
                if (n66 * 5 % n66 != 0) StringDecoder.decode("", 82) else ""
            )
        )
        append(')')
    }.toString()

    /**
     * fromJson and toJson catch exactly this type, so throwing it from within readResponse or
     * writeResponse gives a null read or an ignored write, and any other exception still reaches
     * the caller.
     */
    class ArrayOutOfBoundsException : RuntimeException()
}
