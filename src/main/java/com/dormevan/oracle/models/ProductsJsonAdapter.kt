/*
 * Converts a Products value to and from a JSON object with three list-valued properties, and hands
 * the lists themselves to Moshi adapters built once in the constructor. Reading walks the object's
 * keys through a fixed option table, fills one local per property, and then calls either the plain
 * three-argument constructor or a reflected constructor that takes a bit mask of the properties
 * that were not read. Writing emits all three properties in a fixed order. The fromJson and toJson
 * overrides wrap the read and write methods and catch only this class's own nested exception type.
 * The reflected constructor is cached in a volatile field that every read shares.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.StringDecoder
import cipher.StringCipher

class ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<Products>() {

    /**
     * Unchecked exception type that fromJson turns into a null result and toJson discards; every
     * other exception passes through both overrides.
     */
    open class ArrayOutOfBoundsException : RuntimeException()

    /**
     * Three JSON names matched by selectName; their order sets the indexes 0, 1 and 2 that
     * readProducts switches on.
     */
    private val options: JsonReader.Options
    /**
     * Adapter for the first property's List<Consumable> value, obtained from the Moshi instance
     * passed to the constructor.
     */
    private val listOfConsumableAdapter: JsonAdapter<List<Consumable>>
    /**
     * One adapter serves both List<Product> properties, in the second and third positions, because
     * they share a type.
     */
    private val listOfProductAdapter: JsonAdapter<List<Product>>
    /**
     * Builds the description in a builder with an initial capacity of 30 from two decoded
     * segments, and always ends it with a closing parenthesis.
     */
    override fun toString(): String {
        val stringBuilder = if (Integer.parseInt("0") != 0) null else StringBuilder(30)
        val prefixSeed = StringDecoder.seed()
        stringBuilder!!.append(StringDecoder.decode(if (prefixSeed * 5 % prefixSeed != 0) StringCipher.decode(67, "") else "", 5))
        val nameSeed: Int
        val nameModulus: Int
        val nameFactor: Int
        if (Integer.parseInt("0") != 0) {
            nameSeed = 1
            nameModulus = 1
            nameFactor = 1
        } else {
            nameSeed = StringDecoder.seed()
            nameModulus = nameSeed
            nameFactor = 4
        }
        var res = if (nameSeed * nameFactor % nameModulus != 0) StringCipher.decode(123, "") else ""
        if (Integer.parseInt("0") == 0) {
            res = StringDecoder.decode(res, 693)
        }
        stringBuilder.append(res)
        val text = if (Integer.parseInt("0") != 0) null else stringBuilder.append(')').toString()
        return text!!
    }

    /**
     * Builds the name table and the two list adapters once, so each read or write only takes them
     * from fields.
     */
    init {
        val firstSeed = StringDecoder.seed()
        val firstName = StringDecoder.decode(if (firstSeed * 4 % firstSeed == 0) "" else StringCipher.decode(122, ""), 58)
        val secondSeed = StringDecoder.seed()
        val secondName = StringDecoder.decode(if (secondSeed * 4 % secondSeed == 0) "" else StringCipher.decode(20, ""), 18)
        val thirdSeed = StringDecoder.seed()
        val thirdName = StringDecoder.decode(if (thirdSeed * 5 % thirdSeed != 0) StringDecoder.decode("", 80) else "", 315)
        // The argument order here is the index order that readProducts switches on; reordering the
        // names would send values into the wrong properties.
        this.options = JsonReader.Options.of(firstName, secondName, thirdName)
        // MutableList::class.java is java.util.List on the JVM, so this type is List<Consumable>.
        val type = Types.newParameterizedType(
            MutableList::class.java, Consumable::class.java
        )
        val emptySet = emptySet<Annotation>()
        val consumablesSeed = StringDecoder.seed()
        // No qualifier annotations are passed, so Moshi resolves the plain list adapter; the third
        // argument is the field name Moshi associates with this lookup.
        this.listOfConsumableAdapter = moshi.adapter(
            type,
            emptySet,
            StringDecoder.decode(if (consumablesSeed * 3 % consumablesSeed == 0) "" else StringCipher.decode(122, ""), 783)
        )
        val type2 = Types.newParameterizedType(
            MutableList::class.java, Product::class.java
        )
        val emptySet2 = emptySet<Annotation>()
        val productsSeed = StringDecoder.seed()
        this.listOfProductAdapter =
            moshi.adapter(
                type2,
                emptySet2,
                StringDecoder.decode(if (productsSeed * 4 % productsSeed != 0) StringCipher.decode(54, "") else "", 18)
            )
    }

    /**
     * Caches the reflected constructor after the first lookup, so reflection is not repeated on
     * every read that lacks a property.
     */
    @Volatile
    private var constructorRef: Constructor<Products>? = null

    /**
     * Reads one JSON object. Each recognised key fills its local and clears its bit in the mask,
     * and unknown keys are skipped. A present key with a null value throws JsonDataException.
     */
    fun readProducts(reader: JsonReader): Products {
        Integer.parseInt("0")
        reader.beginObject()
        // Each set bit marks a property that has not been read yet
        var result = -1
        var consumables: List<Consumable>? = null
        var nonConsumables: List<Product>? = null
        var subscriptions: List<Product>? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for an unknown name; if a
            // key appears twice, the later value overwrites the earlier one and clears the same
            // bit again.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null makes the list adapter return null, and the code below
                    // rejects that instead of storing it.
                    consumables = this.listOfConsumableAdapter.fromJson(reader)
                    if (consumables == null) {
                        val nameSeed: Int
                        val nameKey: Int
                        if (Integer.parseInt("0") != 0) {
                            nameSeed = 1
                            nameKey = 1
                        } else {
                            nameSeed = StringCipher.seed()
                            nameKey = 4
                        }
                        val propertyName = StringCipher.decode(nameKey, if (nameSeed * 4 % nameSeed == 0) "" else StringDecoder.decode("", 6))
                        val jsonKey: Int
                        val selector: Int
                        if (Integer.parseInt("0") != 0) {
                            jsonKey = 1
                            selector = 12
                        } else {
                            jsonKey = 45
                            selector = 15
                        }
                        val jsonSeed: Int
                        val jsonModulus: Int
                        var jsonFactor = 4
                        if (selector != 0) {
                            jsonSeed = StringCipher.seed()
                            jsonModulus = jsonSeed
                        } else {
                            jsonSeed = 1
                            jsonModulus = 1
                            jsonFactor = 1
                        }
                        val jsonName = StringCipher.decode(jsonKey, if (jsonSeed * jsonFactor % jsonModulus != 0) StringCipher.decode(14, "") else "")
                        // Util.unexpectedNull builds a JsonDataException that names the property,
                        // its JSON key and the reader's current path.
                        val error = if (Integer.parseInt("0") != 0) null else Util.unexpectedNull(propertyName, jsonName, reader)
                        throw error!!
                    }
                    // Clearing bit 0 records that the first property was read, so -1 becomes -2.
                    result = result and 0x00000001.inv()
                }

                1 -> {
                    // The shared product adapter reads this property, and a null value is rejected
                    // in the same way as for the first.
                    nonConsumables = this.listOfProductAdapter.fromJson(reader)
                    if (nonConsumables == null) {
                        val nameSeed: Int
                        val nameKey: Int
                        if (Integer.parseInt("0") != 0) {
                            nameSeed = 1
                            nameKey = 1
                        } else {
                            nameSeed = StringCipher.seed()
                            nameKey = 767
                        }
                        val propertyName = StringCipher.decode(nameKey, if (nameSeed * 3 % nameSeed == 0) "" else StringCipher.decode(76, ""))
                        var jsonKey = 5
                        val selector: Int
                        if (Integer.parseInt("0") != 0) {
                            jsonKey = 1
                            selector = 11
                        } else {
                            selector = 6
                        }
                        val jsonSeed: Int
                        val jsonModulus: Int
                        val jsonFactor: Int
                        if (selector != 0) {
                            jsonSeed = StringCipher.seed()
                            jsonModulus = jsonSeed
                            jsonFactor = 4
                        } else {
                            jsonSeed = 1
                            jsonModulus = 1
                            jsonFactor = 1
                        }
                        val jsonName = StringCipher.decode(jsonKey, if (jsonSeed * jsonFactor % jsonModulus != 0) StringDecoder.decode("", 110) else "")
                        val error = if (Integer.parseInt("0") != 0) null else Util.unexpectedNull(propertyName, jsonName, reader)
                        throw error!!
                    }
                    // Clears bit 1: after the first two properties the mask is -1 & ~1 & ~2, which
                    // is -4.
                    result = result and 0x00000002.inv()
                }

                2 -> {
                    subscriptions = this.listOfProductAdapter.fromJson(reader)
                    if (subscriptions == null) {
                        val nameSeed: Int
                        val nameKey: Int
                        if (Integer.parseInt("0") != 0) {
                            nameSeed = 1
                            nameKey = 1
                        } else {
                            nameSeed = StringCipher.seed()
                            nameKey = 59
                        }
                        val propertyName = StringCipher.decode(nameKey, if (nameSeed * 3 % nameSeed != 0) StringCipher.decode(38, "") else "")
                        val jsonKey = if (Integer.parseInt("0") != 0) 1 else 3
                        val jsonSeed = StringCipher.seed()
                        val jsonName = StringCipher.decode(jsonKey, if (jsonSeed * 4 % jsonSeed != 0) StringDecoder.decode("", 15) else "")
                        val error = if (Integer.parseInt("0") != 0) null else Util.unexpectedNull(propertyName, jsonName, reader)
                        throw error!!
                    }
                    // Clears bit 2; once all three are read, the mask is -1 with its low three
                    // bits cleared, which is -8.
                    result = result and 0x00000004.inv()
                }

                -1 -> {
                    // An unknown key has both its name and its value consumed, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means the bits for all three properties were cleared, so all three locals are
        // non-null and the direct constructor applies. For example, an object with only the first
        // and third keys leaves the mask at -1 & ~1 & ~4 = -6 and takes the reflective path below.
        if (result == -8) {
            return Products(consumables!!, nonConsumables!!, subscriptions!!)
        }
        // Reads the volatile field once into a local, so the null check and the later call use the
        // same reference.
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            val value = MutableList::class.java
            // The parameter list is three List types, a primitive int mask and Moshi's
            // DEFAULT_CONSTRUCTOR_MARKER class, which is the shape Kotlin gives the synthetic
            // constructor that fills defaulted parameters whose mask bit is set.
            val clazz =
                if (Integer.parseInt("0") != 0) null else arrayOf(
                    value, MutableList::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            // getDeclaredConstructor throws NoSuchMethodException if Products declares no
            // constructor with exactly these parameter types.
            localConstructor =
                Products::class.java.getDeclaredConstructor(*clazz!!)
            // Threads that race here may each do the lookup; each stores an equivalent
            // Constructor, and later calls reuse whichever one was stored.
            this.constructorRef = localConstructor
        }
        // Properties that were not read go in as null with their mask bit still set, and the last
        // slot, the marker argument, is passed as null.
        val constructorArgs = arrayOfNulls<Any>(5)
        constructorArgs[0] = consumables
        constructorArgs[1] = nonConsumables
        constructorArgs[2] = subscriptions
        constructorArgs[3] = result
        constructorArgs[4] = null
        // newInstance wraps any exception thrown by the constructor in an
        // InvocationTargetException.
        val instance = localConstructor!!.newInstance(*constructorArgs)
        return instance
    }

    /**
     * Returns null only when readProducts throws this adapter's nested exception; JSON errors and
     * reflection failures propagate to the caller.
     */
    override fun fromJson(reader: JsonReader): Products? {
        try {
            return readProducts(reader)
        } catch (e: ProductsJsonAdapter.ArrayOutOfBoundsException) {
            return null
        }
    }

    /**
     * Writes the three properties in the same order as the option table, each through its list
     * adapter; a null value throws NullPointerException before anything is written.
     */
    fun writeProducts(writer: JsonWriter, value: Products?) {
        if (value == null) {
            val messageSeed = StringCipher.seed()
            throw NullPointerException(StringCipher.decode(115, if (messageSeed * 3 % messageSeed == 0) "" else StringCipher.decode(18, "")))
        }
        writer.beginObject()
        val firstSeed = StringCipher.seed()
        var x = StringCipher.decode(39, if (firstSeed * 2 % firstSeed != 0) StringDecoder.decode("", 51) else "")
        // JsonWriter expects exactly one value after each name, so every name call is followed
        // directly by its adapter's toJson.
        writer.name(x)
        (if (Integer.parseInt("0") != 0) null else this.listOfConsumableAdapter)!!.toJson(writer, value.consumables)
        val secondSeed = StringCipher.seed()
        x = StringCipher.decode(3, if (secondSeed * 5 % secondSeed == 0) "" else StringDecoder.decode("", 119))
        writer.name(x)
        (if (Integer.parseInt("0") != 0) null else this.listOfProductAdapter)!!.toJson(writer, value.nonConsumables)
        val thirdSeed = StringCipher.seed()
        x = StringCipher.decode(5, if (thirdSeed * 3 % thirdSeed != 0) StringCipher.decode(45, "") else "")
        writer.name(x)
        val subscriptionsAdapter = if (Integer.parseInt("0") != 0) null else this.listOfProductAdapter
        subscriptionsAdapter!!.toJson(writer, value.subscriptions)
        // Closes the object opened at the start; if a list adapter throws earlier, this call is
        // skipped and the object stays open.
        writer.endObject()
    }

    /**
     * Only this class's nested exception is swallowed, which can leave a partly written object;
     * the NullPointerException for a null value and any writer error reach the caller.
     */
    override fun toJson(writer: JsonWriter, value: Products?) {
        try {
            writeProducts(writer, value)
        } catch (e: ProductsJsonAdapter.ArrayOutOfBoundsException) {
        }
    }
}
