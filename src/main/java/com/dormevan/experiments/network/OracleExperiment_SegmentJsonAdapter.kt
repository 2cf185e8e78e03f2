/*
 * Converts OracleExperiment.Segment to and from a two-field JSON object with Moshi. The option
 * names and the String and primitive-double delegate adapters are built once per adapter instance.
 * readSegment and writeSegment do the field-by-field work. fromJson and toJson wrap them and turn
 * the nested IOException into a null result or no output. Reading takes the two fields in any
 * order, skips unknown keys and needs both fields, otherwise throwing Moshi's data exceptions;
 * writing emits the variant field and then the weight.
 */
package com.dormevan.experiments.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils

class OracleExperiment_SegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OracleExperiment.Segment>() {
    /**
     * Index 0 of these options stands for the variant and index 1 for the weight, as readSegment's
     * when-branches assume; swapping the two names here swaps which field each branch fills.
     */
    private val options: JsonReader.Options = run {
        val seed0 = StringDecoder.nextSeed()
        val string0: String = StringDecoder.decrypt(459, if (seed0 * 2 % seed0 == 0) "" else RandomUtils.decode("", 15))
        val seed1 = StringDecoder.nextSeed()
        val string1: String = StringDecoder.decrypt(142, if (seed1 * 5 % seed1 != 0) RandomUtils.decode("", 25) else "")
        JsonReader.Options.of(string0, string1)
    }

    /**
     * Delegate for the variant text, used by both readSegment and writeSegment.
     */
    private val stringAdapter: JsonAdapter<String> = run {
        val elementType = String::class.java
        val seedPush = StringDecoder.nextSeed()
        moshi.adapter<String>(elementType, emptySet(), StringDecoder.decrypt(4, if (seedPush * 3 % seedPush != 0) StringDecoder.decrypt(92, "") else ""))
    }

    /**
     * Shared by readSegment's index-1 branch and by writeSegment for the second field.
     */
    private val doubleAdapter: JsonAdapter<Double> = run {
        // Uses the primitive double type.
        val elementType = Double::class.javaPrimitiveType!!
        val seedPush = StringDecoder.nextSeed()
        moshi.adapter<Double>(elementType, emptySet(), StringDecoder.decrypt(5, if (seedPush * 4 % seedPush == 0) "" else StringDecoder.decrypt(122, "")))
    }


    /**
     * Returns null only when readSegment throws the nested IOException; Moshi's JsonDataException
     * and other failures pass through to the caller.
     */
    override fun fromJson(reader: JsonReader): OracleExperiment.Segment? {
        return try {
            readSegment(reader)
        } catch (e: OracleExperiment_SegmentJsonAdapter.IOException) {
            null
        }
    }

    /**
     * A nested IOException from writeSegment is dropped here, so the writer can be left inside an
     * unfinished object.
     */
    override fun toJson(writer: JsonWriter, value: OracleExperiment.Segment?) {
        try {
            writeSegment(writer, value)
        } catch (e: OracleExperiment_SegmentJsonAdapter.IOException) {
        }
    }



    /**
     * Loops until hasNext is false, so keys may come in any order: the second option's value 0.25
     * read before the first option's "a" still gives Segment("a", 0.25).
     */
    fun readSegment(reader: JsonReader): OracleExperiment.Segment {
        // Both start null so the checks after endObject can tell an absent field from a present
        // one; a repeated key overwrites the earlier value.
        var seg_variant: String? = null
        var seg_weight: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    seg_variant = stringAdapter.fromJson(reader)
                    // A field that is present but null fails at once with Moshi's unexpected-null
                    // error, which names the property and the reader's path.
                    if (seg_variant == null) {
                        val seedA = RandomUtils.nextSeed()
                        var propertyName = if (seedA * 4 % seedA == 0) "" else RandomUtils.decode("", 63)
                        if (Integer.parseInt("0") == 0) {
                            propertyName = RandomUtils.decode(propertyName, -83)
                        }
                        val seedB = RandomUtils.nextSeed()
                        var jsonName = if (seedB * 2 % seedB != 0) RandomUtils.decode("", 45) else ""
                        if (Integer.parseInt("0") == 0) {
                            jsonName = RandomUtils.decode(jsonName, 50)
                        }
                        throw Util.unexpectedNull(propertyName, jsonName, reader)
                    }
                }
                1 -> {
                    seg_weight = doubleAdapter.fromJson(reader)
                    if (seg_weight == null) {
                        val seedA = RandomUtils.nextSeed()
                        var propertyName = if (seedA * 5 % seedA != 0) RandomUtils.decode("", 100) else ""
                        if (Integer.parseInt("0") == 0) {
                            propertyName = RandomUtils.decode(propertyName, 57)
                        }
                        val seedB = RandomUtils.nextSeed()
                        var jsonName = if (seedB * 5 % seedB != 0) StringDecoder.decrypt(43, "") else ""
                        if (Integer.parseInt("0") == 0) {
                            jsonName = RandomUtils.decode(jsonName, 345)
                        }
                        throw Util.unexpectedNull(propertyName, jsonName, reader)
                    }
                }
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so both the name
                    // and its whole value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        // Missing fields are checked only after the whole object is consumed; an object holding
        // only unknown keys gets here with both locals null and fails on the variant first.
        reader.endObject()
        if (seg_variant == null) {
            val seedA = RandomUtils.nextSeed()
            val propertyName = RandomUtils.decode(if (seedA * 2 % seedA != 0) RandomUtils.decode("", 13) else "", 85)
            val seedB = RandomUtils.nextSeed()
            throw Util.missingProperty(propertyName, RandomUtils.decode(if (seedB * 2 % seedB == 0) "" else RandomUtils.decode("", 72), 122), reader)
        }
        // Reached only with a non-null variant, so a missing weight falls through to the second
        // missing-property error.
        if (seg_weight != null) {
            return OracleExperiment.Segment(seg_variant, seg_weight)
        }
        val seedA = RandomUtils.nextSeed()
        val propertyName = RandomUtils.decode(if (seedA * 4 % seedA != 0) StringDecoder.decrypt(8, "") else "", -54)
        val seedB = RandomUtils.nextSeed()
        throw Util.missingProperty(propertyName, RandomUtils.decode(if (seedB * 4 % seedB != 0) RandomUtils.decode("", 79) else "", 66), reader)
    }

    /**
     * A null value is rejected with a NullPointerException rather than written as JSON null.
     */
    fun writeSegment(writer: JsonWriter, value: OracleExperiment.Segment?) {
        if (value == null) {
            val seed = StringDecoder.nextSeed()
            throw NullPointerException(StringDecoder.decrypt(113, if (seed * 3 % seed != 0) RandomUtils.decode("", 78) else ""))
        }
        writer.beginObject()
        val seed0 = StringDecoder.nextSeed()
        writer.name(StringDecoder.decrypt(129, if (seed0 * 2 % seed0 == 0) "" else RandomUtils.decode("", 1)))
        (if (Integer.parseInt("0") != 0) null else stringAdapter)!!.toJson(writer, value.variant)
        val seed1 = StringDecoder.nextSeed()
        writer.name(StringDecoder.decrypt(3, if (seed1 * 5 % seed1 == 0) "" else RandomUtils.decode("", 28)))
        var adapter: JsonAdapter<Double>? = null
        val step = if (Integer.parseInt("0") != 0) {
            9
        } else {
            adapter = doubleAdapter
            6
        }
        if (step != 0) {
            adapter!!.toJson(writer, value.weight)
        }
        writer.endObject()
    }


    /**
     * Builds a fixed description in a StringBuilder sized 46 and closes it with ')'; the text does
     * not depend on any Segment.
     */
    override fun toString(): String {
        val builder: StringBuilder? = if (Integer.parseInt("0") != 0) null else StringBuilder(46)
        val seed0 = StringDecoder.nextSeed()
        builder!!.append(StringDecoder.decrypt(3, if (seed0 * 5 % seed0 != 0) StringDecoder.decrypt(77, "") else ""))
        val key = if (Integer.parseInt("0") != 0) 1 else 126
        val seed1 = StringDecoder.nextSeed()
        val suffix = StringDecoder.decrypt(key, if (seed1 * 2 % seed1 == 0) "" else StringDecoder.decrypt(44, ""))
        if (Integer.parseInt("0") == 0) {
            builder.append(suffix)
            builder.append(')')
        }
        return builder.toString()
    }

    /**
     * A RuntimeException, so callers need not declare it; it is the only type that fromJson and
     * toJson catch.
     */
    class IOException : RuntimeException() {

    }
}
