/*
 * Converts NetworkPacket objects to and from JSON through Moshi. The string, double and event-list
 * adapters are looked up once from the Moshi instance at construction and reused on every call.
 * Reading walks one JSON object, matches each key against a three-name table, and hands each value
 * to the matching adapter. It then builds the packet only if all three fields were found. Writing
 * emits the same three fields in a fixed order.
 */
package com.dormevan.spidersense.domain.network.entities

import resources.strings.EncodedStrings
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class NetworkPacketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPacket>() {
    override fun toString(): kotlin.String {
        return StringBuilder(35).append(util.StringDecoder.h(112, "")).append(util.StringDecoder.h(6, "")).append(')').toString()
    }

    /**
     * selectName returns a name's position in this table, so the order here must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
    JsonReader.Options.of(util.StringDecoder.h(1485, ""), util.StringDecoder.h(3599, ""), util.StringDecoder.h(38, ""))

    private val stringAdapter: JsonAdapter<kotlin.String> =
    moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), util.StringDecoder.h(82, ""))

    /**
     * The adapter is looked up through the primitive double class, and the sentAt value passed to
     * it in toJson is boxed.
     */
    private val doubleAdapter: JsonAdapter<Double> =
    moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), util.StringDecoder.h(5, ""))

    private val listOfCompleteDebugEventAdapter: JsonAdapter<List<CompleteDebugEvent>> =
    moshi.adapter<List<CompleteDebugEvent>>(Types.newParameterizedType(List::class.java,
    CompleteDebugEvent::class.java), emptySet(), util.StringDecoder.h(5, ""))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NetworkPacket {
        // Null here means the key has not been seen yet; if a key appears twice, the later value
        // overwrites the earlier one.
        var userId0: kotlin.String? = null
        var sentAt1: Double? = null
        var events2: List<CompleteDebugEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once, before the missing-field
                // checks below.
                0 -> userId0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(util.StringDecoder.h("", 79),
                util.StringDecoder.h("", 172), reader)
                1 -> sentAt1 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(util.StringDecoder.h("", -54),
                util.StringDecoder.h("", 255), reader)
                2 -> events2 = listOfCompleteDebugEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(util.StringDecoder.h("", 5),
                util.StringDecoder.h("", -68), reader)
                -1 -> {
                // Keys outside the table return -1 and are skipped together with their values, so
                // extra input fields are ignored.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Any field still null after the loop was absent from the object, and building the packet
        // fails with a missing-property error.
        val result = NetworkPacket(
            userId = userId0 ?: throw Util.missingProperty(util.StringDecoder.h("", 142), util.StringDecoder.h(EncodedStrings.USER_ID_FIELD, -44), reader),
            sentAt = sentAt1  ?: throw Util.missingProperty(util.StringDecoder.h("", 4), util.StringDecoder.h("", -72), reader),
            events = events2 ?: throw Util.missingProperty(util.StringDecoder.h("", 3), util.StringDecoder.h("", 5), reader)
        )
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NetworkPacket?) {
        // A null packet throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(util.StringDecoder.h(5, ""))
        }
        writer.beginObject()
        writer.name(util.StringDecoder.h(1935, ""))
        stringAdapter.toJson(writer, value.userId)

        writer.name(util.StringDecoder.h(47, ""))
        doubleAdapter.toJson(writer, value.sentAt)

        writer.name(util.StringDecoder.h(-88, ""))
        listOfCompleteDebugEventAdapter.toJson(writer, value.events)

        writer.endObject()
    }
}
