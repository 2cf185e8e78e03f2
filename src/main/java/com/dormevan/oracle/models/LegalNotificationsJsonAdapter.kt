/*
 * Converts LegalNotifications to and from a JSON object with Moshi. fromJson matches each name
 * against the options table, reads each value through one shared boolean adapter, and clears a bit
 * in a mask for each field it sees. Any field left unseen takes its data class default, through a
 * synthetic constructor that is found by reflection and then cached. toJson writes both fields in
 * a fixed order.
 */
package com.dormevan.oracle.models

import resources.strings.EncodedStrings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import cipher.StringCipher
import java.lang.reflect.Constructor

internal class LegalNotificationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegalNotifications>() {

    /**
     * selectName returns 0 or 1 for a match here, or -1 for any other name, so the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(StringDecoder.decodeString("", 222), StringDecoder.decodeString("", -35))

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), StringDecoder.decodeString("", 79))

    @Volatile
    private var constructorRef: Constructor<LegalNotifications>? = null

    override fun fromJson(reader: JsonReader): LegalNotifications {
        var notifyPrivacyPolicy: Boolean? = false
        var notifyTermsOfService: Boolean? = false
        // With all bits set, every defaulted parameter starts out missing. Each field that is read
        // clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null makes the adapter return null, and it fails here rather than
                    // becoming false. A repeated name overwrites the value and clears the same bit
                    // again.
                    notifyPrivacyPolicy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringCipher.decode(110, ""), StringCipher.decode(-51, ""), reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    notifyTermsOfService = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringCipher.decode(5, ""), StringCipher.decode(1025, ""), reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both bits are cleared, the mask is 0xfffffffc. If only the first field was present,
        // the mask is 0xfffffffe, so the second field takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are present.
            return LegalNotifications(
                toNotifyPrivacyPolicy = notifyPrivacyPolicy!!,
                toNotifyTermsOfService = notifyTermsOfService!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                LegalNotifications::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Set bits in the mask tell the synthetic constructor which arguments to replace with
            // defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                notifyPrivacyPolicy,
                notifyTermsOfService,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LegalNotifications?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException(StringCipher.decode(-22, ""))
        }
        writer.beginObject()
        writer.name(StringCipher.decode(108, ""))
        booleanAdapter.toJson(writer, value_.toNotifyPrivacyPolicy)
        writer.name(StringCipher.decode(9, ""))
        booleanAdapter.toJson(writer, value_.toNotifyTermsOfService)
        writer.endObject()
    }

    /**
     * Reserves a capacity of 40 and builds a fixed label that ends in a closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append(StringDecoder.decodeString(EncodedStrings.LEGAL_NOTIFICATIONS_TEXT, 2303)).append(StringDecoder.decodeString("", 125)).append(')')
    }
}
