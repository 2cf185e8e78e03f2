/*
 * Converts Consumable objects to and from two-member JSON objects using Moshi. Reading goes from
 * fromJson into readConsumable, which matches member names against options0, hands each value to
 * the string or map adapter and tracks which members were absent in a bitmask. Writing goes from
 * toJson into writeConsumable, which emits the same two members in a fixed order. Both public
 * entry points catch only the nested IOException type. A reflective constructor is looked up when
 * first needed and cached in a volatile field shared across calls.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils
import java.lang.reflect.Constructor

class ConsumableJsonAdapter(moshi: Moshi) : JsonAdapter<Consumable>() {
    /**
     * Index 0 of these options feeds the productId string and index 1 the credits map; the
     * selectName branches in readConsumable rely on this order.
     */
    private val options0: JsonReader.Options = JsonReader.Options.of(
        RandomUtils.xorChars(-48, if (RandomUtils.randomInt().let { it * 2 % it } != 0) StringDecoder.decode("", 106) else ""),
        RandomUtils.xorChars(64, if (RandomUtils.randomInt().let { it * 5 % it } != 0) StringDecoder.decode("", 78) else "")
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), RandomUtils.xorChars(3087, if (RandomUtils.randomInt().let { it * 3 % it } == 0) "" else StringDecoder.decode("", 113)))
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter<Map<String, Int>>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Integer::class.javaObjectType
        ), emptySet(),
        RandomUtils.xorChars(3, if (RandomUtils.randomInt().let { it * 4 % it } == 0) "" else RandomUtils.xorChars(18, "")))
    
    /**
     * Holds the cached constructor that applies defaults. If two threads race, the lookup only
     * runs twice, and volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Consumable>? = null
    fun readConsumable(reader: JsonReader): Consumable {
        // Bitmask of optional constructor parameters still absent, starting with every bit set.
        // Only bit 1 (value 2, the credits map) is ever cleared, so after the loop it is either -1
        // or -3.
        var stringAdapter1 = -1
        var stringAdapter2: String? = null
        var stringAdapter3: Map<String, Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options0)) {
                0 -> {
                    stringAdapter2 = stringAdapter.fromJson(reader)
                    // A JSON null for the product id is rejected at once instead of being stored.
                    if (stringAdapter2 == null) {
                        throw Util.unexpectedNull(StringDecoder.decode(if (StringDecoder.randomInt().let { it * 4 % it } == 0) "" else StringDecoder.decode("", 70), 287), StringDecoder.decode(if (StringDecoder.randomInt().let { it * 4 % it } != 0) StringDecoder.decode("", 68) else "", 245), reader)
                    }
                }
                1 -> {
                    stringAdapter3 = mapOfStringIntAdapter.fromJson(reader)
                    if (stringAdapter3 == null) {
                        throw Util.unexpectedNull(StringDecoder.decode(if (StringDecoder.randomInt().let { it * 2 % it } != 0) StringDecoder.decode("", 64) else "", -6), StringDecoder.decode(if (StringDecoder.randomInt().let { it * 5 % it } == 0) "" else RandomUtils.xorChars(84, ""), 12), reader)
                    }
                    // Clear the bit of the second constructor parameter: it was present.
                    stringAdapter1 = stringAdapter1 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means credits was read, because -1 and 2.inv() equals -3, so the plain constructor is
        // used. The !! below holds because reaching -3 required a non-null map.
        if (stringAdapter1 == -3) {
            if (stringAdapter2 == null) {
                throw Util.missingProperty(StringDecoder.decode(if (StringDecoder.randomInt().let { it * 5 % it } == 0) "" else RandomUtils.xorChars(18, ""), 4), StringDecoder.decode(if (StringDecoder.randomInt().let { it * 2 % it } != 0) RandomUtils.xorChars(61, "") else "", 167), reader)
            }
// non-nullable
            return Consumable(stringAdapter2, stringAdapter3!!)
        } else {
            // Credits was absent here, so the mask is still -1. The synthetic constructor takes
            // the mask and a marker and lets Consumable fill in its own default for each parameter
            // whose bit is set.
            var constructorRef0 = constructorRef
            if (constructorRef0 == null) {
                constructorRef0 = Consumable::class.java.getDeclaredConstructor(String::class.java, Map::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef0
            }
            // productId has no default, so its absence still throws here. stringAdapter3 is passed
            // as null and is replaced by the default.
            return constructorRef0!!.newInstance(stringAdapter2 ?: throw Util.missingProperty(StringDecoder.decode(if (StringDecoder.randomInt().let { it * 2 % it } == 0) "" else StringDecoder.decode("", 116), 6), StringDecoder.decode(if (StringDecoder.randomInt().let { it * 5 % it } == 0) "" else RandomUtils.xorChars(71, ""), -26), reader), stringAdapter3, stringAdapter1, null)
        }
    }
    
    /**
     * Returns null instead of throwing when readConsumable raises the nested IOException. Other
     * exceptions, such as the JsonDataException thrown through Util, still propagate.
     */
    override fun fromJson(reader: JsonReader): Consumable? {
        return try {
            readConsumable(reader)
        } catch (e: IOException) {
            null
        }
    }
    
    fun writeConsumable(writer: JsonWriter, consumable: Consumable?) {
        // A null Consumable is rejected rather than written as JSON null.
        if (consumable == null) {
            throw NullPointerException(RandomUtils.xorChars(3363, if (RandomUtils.randomInt().let { it * 5 % it } == 0) "" else StringDecoder.decode("", 76)))
        }
        writer.beginObject()
        writer.name(RandomUtils.xorChars(75, if (RandomUtils.randomInt().let { it * 3 % it } == 0) "" else StringDecoder.decode("", 124)))
        stringAdapter.toJson(writer, consumable.productId)
        writer.name(RandomUtils.xorChars(4, if (RandomUtils.randomInt().let { it * 3 % it } != 0) StringDecoder.decode("", 33) else ""))
        mapOfStringIntAdapter.toJson(writer, consumable.credits)
        writer.endObject()
    }
    
    /**
     * The nested IOException from writing is dropped, and the writer may be left with a partly
     * written object.
     */
    override fun toJson(writer: JsonWriter, consumable: Consumable?) {
        try {
            writeConsumable(writer, consumable)
        } catch (e: IOException) {
        }
    }
    
    /**
     * The capacity of 32 is only an initial size. The result is two computed pieces closed by ')'.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder(32)
        stringBuilder.append(RandomUtils.xorChars(-31, if (RandomUtils.randomInt().let { it * 4 % it } == 0) "" else StringDecoder.decode("", 72)))
        stringBuilder.append(RandomUtils.xorChars(6, if (RandomUtils.randomInt().let { it * 3 % it } == 0) "" else StringDecoder.decode("", 114)))
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
    
    /**
     * Unchecked, so the methods above can throw it without declaring it.
     */
    class IOException : RuntimeException()
}
