/*
 * Converts ForceUpdater objects to and from JSON objects with Moshi. On reading, each name is
 * matched against a fixed option list, and its value goes to a string, double or Action adapter. A
 * bit mask records which of the three properties appeared. When all three are present the primary
 * constructor is called directly; otherwise a reflective constructor that takes the mask is looked
 * up once and cached. Writing emits the three properties in a fixed order and rejects a null
 * value.
 */
package com.dormevan.oracle.models

import resources.strings.EncodedStrings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import java.lang.reflect.Constructor

class ForceUpdaterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForceUpdater>() {

    /**
     * Order matters here: selectName returns the position of the matched name, so indices 0, 1 and
     * 2 must line up with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode("", 1677), StringDecoder.decode("", 231), StringDecoder.decode("", 20)
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(),
        StringDecoder.decode(EncodedStrings.encodedStringFieldName, 59))
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(),
        StringDecoder.decode("", 85))
    private val actionAdapter: JsonAdapter<ForceUpdater.Action> =
        moshi.adapter(ForceUpdater.Action::class.java,
        emptySet(),
        StringDecoder.decode("", 12))

    override fun toString(): String = buildString(34) {
        append(StringDecoder.decode("", 217)).append(StringDecoder.decode("", 2867)).append(')')
    }

    /**
     * Filled on the first incomplete input and reused afterwards; it is volatile so other threads
     * see the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ForceUpdater>? = null

    override fun fromJson(reader: JsonReader): ForceUpdater? {
        var messageToUserId: String? = null
        var minVersionId: Double? = 0.0
        var actionId: ForceUpdater.Action? = null
        // Every bit starts set, and each property read clears its own bit (1, 2 or 4), so set low
        // bits mark properties still missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in the options are skipped together with their value, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value fails at once instead of falling back to a default.
                    messageToUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode("", 13), StringDecoder.decode("", 15), reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    minVersionId = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode("", 4), StringDecoder.decode("", -79), reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    actionId = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode("", 301), StringDecoder.decode("", 5), reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three properties were
        // read. Example: if only the first two arrive, mask0 goes -1 to -2 to -4, bit 4 is still
        // set, and the reflective path runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            ForceUpdater(
                messageToUser = messageToUserId!!,
                minVersion = minVersionId!!,
                action = actionId!!
            )
        } else {
            // Some properties were absent; the synthetic constructor applies their defaults.
            val localConstructor: Constructor<ForceUpdater> = this.constructorRef ?:
                    ForceUpdater::class.java.getDeclaredConstructor(
                    String::class.java, Double::class.javaPrimitiveType, ForceUpdater.Action::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask in the fourth argument tells the constructor which arguments to replace
            // with defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                messageToUserId, minVersionId, actionId, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ForceUpdater?) {
        // A null value is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(StringDecoder.decode("", -92))
        }
        writer.beginObject()
        writer.name(StringDecoder.decode("", 3))
        stringAdapter.toJson(writer, value_.messageToUser)
        writer.name(StringDecoder.decode("", -6))
        doubleAdapter.toJson(writer, value_.minVersion)
        writer.name(StringDecoder.decode("", 157))
        actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
