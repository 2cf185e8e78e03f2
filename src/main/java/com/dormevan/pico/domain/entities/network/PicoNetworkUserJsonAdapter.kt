/*
 * Converts PicoNetworkUser values to and from JSON objects with three members. Each member's value
 * is passed to a nested Moshi adapter that the constructor builds once. Reading matches member
 * names by their index in a prebuilt options list, holds the three values in locals and skips
 * unknown members. It throws a JsonDataException for any member that decodes to null or never
 * appears. Writing always emits all three members in a fixed order. fromJson and toJson wrap
 * readUser and writeUser and catch only the IOException class declared at the bottom.
 */
package com.dormevan.pico.domain.entities.network

import shared.strings.StringConstants
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.StringDecoder
import text.StringTable

/**
 * Uses the Moshi instance only in the constructor, to look up the three member adapters, and keeps
 * nothing else from it.
 */
internal class PicoNetworkUserJsonAdapter(moshi: Moshi) : JsonAdapter<PicoNetworkUser>() {

    /**
     * The order of these names fixes the index selectName returns: 0 selects the ids map, 1 the
     * base user info and 2 the additional map. Reordering them would put each value into the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.seed().let { seed -> StringDecoder.decode(5, if (seed * 2 % seed == 0) "" else StringDecoder.decode(6, "")) },
        StringDecoder.seed().let { seed -> StringDecoder.decode(83, if (seed * 5 % seed == 0) "" else StringDecoder.decode(105, "")) },
        StringDecoder.seed().let { seed -> StringDecoder.decode(-26, if (seed * 3 % seed == 0) "" else StringTable.decode("", 126)) }
    )

    /**
     * The third argument is the field name Moshi puts in messages from this adapter. The adapter
     * reads the ids member as a map from string to string.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        StringDecoder.seed().let { seed -> StringDecoder.decode(1419, if (seed * 3 % seed == 0) "" else StringDecoder.decode(96, "")) }
    )

    private val picoNetworkBaseUserInfoAdapter: JsonAdapter<NetworkBaseUserInfo> = moshi.adapter(
        NetworkBaseUserInfo::class.java,
        emptySet(),
        StringDecoder.seed().let { seed -> StringDecoder.decode(725, if (seed * 5 % seed == 0) "" else StringTable.decode("", 79)) }
    )

    /**
     * Map values may be of any JSON type, so nested objects, lists, numbers and strings in the
     * additional member are kept as Moshi's generic values.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        StringDecoder.seed().let { seed -> StringDecoder.decode(2867, if (seed * 2 % seed != 0) StringTable.decode("", 66) else "") }
    )

    /**
     * Reads one object and returns a user only when all three members were present and non-null. A
     * member that appears more than once keeps the last value read.
     */
    fun readUser(reader: JsonReader): PicoNetworkUser {
        Integer.parseInt("0")
        reader.beginObject()
        // These nullable locals record which members have been seen. A null after the loop means
        // that member never appeared.
        var ids: Map<String, String>? = null
        var info: NetworkBaseUserInfo? = null
        var additionalInfo: Map<String, Any>? = null
        var idsName = ""
        while (true) {
            val hasNext = reader.hasNext()
            // Reset on every pass, so it is empty again at loop exit and the missing-ids message
            // below starts from an empty string.
            idsName = ""
            var additionalStep = 6
            var infoStep = 4
            var idsFactor = 5
            if (!hasNext) {
                break
            }
            // Returns -1 for a name not in options, and that case falls through to skipping both
            // the name and its value.
            val selected = reader.selectName(options)
            if (selected != -1) {
                var idsStep = 7
                if (selected != 0) {
                    if (selected != 1) {
                        var additionalFactor = 2
                        if (selected != 2) {
                            continue
                        }
                        // Index 2. A JSON null here, as opposed to an absent member, is rejected
                        // at once through unexpectedNull.
                        additionalInfo = mapOfStringAnyAdapter.fromJson(reader)
                        if (additionalInfo == null) {
                            val seed = StringTable.seed()
                            var propertyName = if (seed * 2 % seed != 0) StringDecoder.decode(25, "") else ""
                            if (Integer.parseInt("0") == 0) {
                                propertyName = StringTable.decode(propertyName, 3)
                                additionalStep = 15
                            }
                            val nameSeed: Int
                            if (additionalStep != 0) {
                                nameSeed = StringTable.seed()
                            } else {
                                additionalFactor = 1
                                nameSeed = 1
                            }
                            var jsonName = if (nameSeed * additionalFactor % nameSeed != 0) StringTable.decode("", 99) else ""
                            val errorStep: Int
                            if (Integer.parseInt("0") != 0) {
                                errorStep = 9
                            } else {
                                jsonName = StringTable.decode(jsonName, 611)
                                errorStep = 13
                            }
                            // unexpectedNull builds the exception from the property name, the JSON
                            // name and the reader's path. The exception is thrown here, not
                            // returned.
                            val error: JsonDataException? =
                                if (errorStep != 0) Util.unexpectedNull(propertyName, jsonName, reader) else null
                            throw error!!
                        }
                        continue
                    }
                    // Index 1. The base user info object is read by its own adapter, and a null
                    // result is rejected the same way as for the maps.
                    info = picoNetworkBaseUserInfoAdapter.fromJson(reader)
                    if (info == null) {
                        val seed = StringTable.seed()
                        var propertyName = if (seed * 3 % seed != 0) StringTable.decode("", 64) else ""
                        val nameStep: Int
                        if (Integer.parseInt("0") != 0) {
                            nameStep = 6
                        } else {
                            propertyName = StringTable.decode(propertyName, 136)
                            nameStep = 8
                        }
                        val nameSeed: Int
                        val nameDivisor: Int
                        val nameFactor: Int
                        if (nameStep != 0) {
                            nameSeed = StringTable.seed()
                            nameDivisor = nameSeed
                            nameFactor = 4
                        } else {
                            nameSeed = 1
                            nameDivisor = 1
                            nameFactor = 1
                        }
                        var jsonName = if (nameSeed * nameFactor % nameDivisor != 0) StringDecoder.decode(7, "") else ""
                        if (Integer.parseInt("0") != 0) {
                            infoStep = 10
                        } else {
                            jsonName = StringTable.decode(jsonName, -38)
                        }
                        val error: JsonDataException? =
                            if (infoStep != 0) Util.unexpectedNull(propertyName, jsonName, reader) else null
                        throw error!!
                    }
                    continue
                }
                // Index 0 reaches this point after both inner checks fail, and its value is read
                // as the ids map.
                ids = mapOfStringStringAdapter.fromJson(reader)
                if (ids == null) {
                    val seed = StringTable.seed()
                    if (seed * 3 % seed != 0) {
                        idsName = StringDecoder.decode(53, "")
                    }
                    if (Integer.parseInt("0") == 0) {
                        idsName = StringTable.decode(idsName, 5)
                        idsStep = 5
                    }
                    val nameSeed: Int
                    val nameDivisor: Int
                    if (idsStep != 0) {
                        nameSeed = StringTable.seed()
                        nameDivisor = nameSeed
                    } else {
                        nameSeed = 1
                        nameDivisor = 1
                        idsFactor = 1
                    }
                    var jsonName = if (nameSeed * idsFactor % nameDivisor != 0) StringDecoder.decode(106, "") else ""
                    val errorStep: Int
                    if (Integer.parseInt("0") != 0) {
                        errorStep = 13
                    } else {
                        jsonName = StringTable.decode(jsonName, 6)
                        errorStep = 12
                    }
                    val error: JsonDataException? =
                        if (errorStep != 0) Util.unexpectedNull(idsName, jsonName, reader) else null
                    throw error!!
                }
                continue
            }
            // Both calls are needed. skipName consumes the unmatched key and skipValue consumes
            // the whole value, nested objects included, so the reader stays aligned on the next
            // name.
            reader.skipName()
            reader.skipValue()
        }
        // Consumes the closing brace. The missing-member checks then run in the order ids, info,
        // additional, so only the first absent member is reported.
        reader.endObject()
        if (ids == null) {
            val seed = StringTable.seed()
            val propertyName = StringTable.decode(if (seed * 4 % seed != 0) StringDecoder.decode(68, "") else idsName, 5)
            val nameSeed = StringTable.seed()
            // missingProperty builds a JsonDataException naming the absent member, together with
            // the reader's path, and it is thrown straight away.
            val error = Util.missingProperty(
                propertyName,
                StringTable.decode(if (nameSeed * 5 % nameSeed == 0) "" else StringDecoder.decode(117, ""), 1239),
                reader
            )
            throw error
        }
        if (info == null) {
            val seed = StringTable.seed()
            val propertyName = StringTable.decode(if (seed * 2 % seed != 0) StringTable.decode("", 61) else "", 5)
            val nameSeed = StringTable.seed()
            val error = Util.missingProperty(
                propertyName,
                StringTable.decode(if (nameSeed * 5 % nameSeed != 0) StringDecoder.decode(5, "") else "", -111),
                reader
            )
            throw error
        }
        if (additionalInfo == null) {
            val seed = StringTable.seed()
            val propertyName = StringTable.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode(99, ""), 6)
            val nameSeed = StringTable.seed()
            val error = Util.missingProperty(
                propertyName,
                StringTable.decode(if (nameSeed * 4 % nameSeed != 0) StringDecoder.decode(85, StringConstants.ENCODED_TEXT) else "", 4),
                reader
            )
            throw error
        }
        // All three locals are non-null at this point, so smart casts let them be passed to the
        // constructor.
        return PicoNetworkUser(ids = ids, info = info, additionalInfo = additionalInfo)
    }

    /**
     * Catches only the nested IOException class. JsonDataException from readUser and exceptions
     * thrown by the reader itself pass through to the caller.
     */
    override fun fromJson(reader: JsonReader): PicoNetworkUser? {
        try {
            return readUser(reader)
        } catch (ignored: IOException) {
            return null
        }
    }

    /**
     * A null value is refused with a NullPointerException before anything is written, so the
     * writer is left untouched.
     */
    fun writeUser(writer: JsonWriter, value: PicoNetworkUser?) {
        if (value == null) {
            val seed = StringDecoder.seed()
            throw NullPointerException(StringDecoder.decode(-38, if (seed * 2 % seed != 0) StringDecoder.decode(83, "") else ""))
        }
        // Each name call must come before its value. The members are written in the order ids,
        // info, additional, whatever order they had in any input.
        writer.beginObject()
        val idsSeed = StringDecoder.seed()
        writer.name(StringDecoder.decode(44, if (idsSeed * 5 % idsSeed == 0) "" else StringDecoder.decode(28, "")))
        (if (Integer.parseInt("0") != 0) null else mapOfStringStringAdapter)!!.toJson(writer, value.ids)
        val infoSeed = StringDecoder.seed()
        writer.name(StringDecoder.decode(100, if (infoSeed * 3 % infoSeed == 0) "" else StringDecoder.decode(52, "")))
        (if (Integer.parseInt("0") != 0) null else picoNetworkBaseUserInfoAdapter)!!.toJson(writer, value.info)
        val additionalSeed = StringDecoder.seed()
        writer.name(StringDecoder.decode(377, if (additionalSeed * 3 % additionalSeed != 0) StringTable.decode("", 125) else ""))
        (if (Integer.parseInt("0") == 0) mapOfStringAnyAdapter else null)!!.toJson(writer, value.additionalInfo)
        writer.endObject()
    }

    /**
     * Swallows only the nested IOException. Anything else from writeUser, such as its
     * NullPointerException, reaches the caller.
     */
    override fun toJson(writer: JsonWriter, value: PicoNetworkUser?) {
        try {
            writeUser(writer, value)
        } catch (ignored: IOException) {
        }
    }

    /**
     * Builds the text from two decoded pieces followed by a closing parenthesis, in a builder with
     * an initial capacity of 37 chars.
     */
    override fun toString(): String {
        val builder: StringBuilder? = if (Integer.parseInt("0") != 0) null else StringBuilder(37)
        val seed = StringDecoder.seed()
        val remainder = seed * 2 % seed
        var step = 6
        builder!!.append(StringDecoder.decode(-19, if (remainder != 0) StringTable.decode("", 6) else ""))
        val parsed = Integer.parseInt("0")
        val decodeKey: Int
        if (parsed != 0) {
            step = 11
            decodeKey = 1
        } else {
            decodeKey = 703
        }
        val keySeed: Int
        val keyFactor: Int
        val keyDivisor: Int
        if (step != 0) {
            keySeed = StringDecoder.seed()
            keyFactor = 5
            keyDivisor = keySeed
        } else {
            keySeed = 1
            keyDivisor = 1
            keyFactor = 1
        }
        val decoded = StringDecoder.decode(decodeKey, if (keySeed * keyFactor % keyDivisor != 0) StringDecoder.decode(50, "") else "")
        val textStep: Int
        if (Integer.parseInt("0") != 0) {
            textStep = 13
        } else {
            builder.append(decoded)
            builder.append(')')
            textStep = 2
        }
        val text: String? = if (textStep != 0) builder.toString() else null
        return text!!
    }

    /**
     * An unchecked type, separate from java.io.IOException. It is the type that the catch blocks
     * in fromJson and toJson match.
     */
    open class IOException : RuntimeException()
}
