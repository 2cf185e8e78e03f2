/*
 * Reads and writes a LegalRequest as a JSON object holding two nested values, handing each value
 * to an adapter obtained from the Moshi instance passed to the constructor. fromJson matches each
 * name against a fixed options table and keeps the last value seen for each name. It skips unknown
 * names and fails if either value is absent or null. toJson writes the two names in a fixed order
 * and hands each field to its delegate.
 */
package com.dormevan.legal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.StringDecoder2

public class LegalRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LegalRequest>() {
    /**
     * Index order here decides the branches in fromJson: position 0 fills the privacy policy and
     * position 1 fills the terms of service.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode("", 1845), StringDecoder.decode("", 455)
    )

    private val privacyPolicyAdapter: JsonAdapter<LegalRequest.PrivacyPolicy> =
        moshi.adapter(LegalRequest.PrivacyPolicy::class.java, emptySet(), StringDecoder.decode("", 94))

    private val termsOfServiceAdapter: JsonAdapter<LegalRequest.TermsOfService> = moshi.adapter(LegalRequest.TermsOfService::class.java, emptySet(), StringDecoder.decode("", 187))

    override fun fromJson(reader: JsonReader): LegalRequest? {
        var privacyPolicy: LegalRequest.PrivacyPolicy? = null
        var termsOfService: LegalRequest.TermsOfService? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known name throws at once instead of being stored, so null
                // never reaches the constructor.
                0 -> privacyPolicy = privacyPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder2.xorChars(4, ""), StringDecoder2.xorChars(2115, ""), reader)
                1 -> termsOfService = termsOfServiceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(StringDecoder2.xorChars(45, ""), StringDecoder2.xorChars(4, ""), reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before construction, so the missing-property checks run
        // only after the whole object has been read.
        reader.endObject()
        return LegalRequest(
            privacyPolicy = privacyPolicy ?: throw Util.missingProperty(StringDecoder2.xorChars(6, ""), StringDecoder2.xorChars(4, ""), reader),
            termsOfService = termsOfService ?: throw Util.missingProperty(StringDecoder2.xorChars(59, ""), StringDecoder2.xorChars(-41, ""), reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LegalRequest?) {
        if (value_ == null) {
            // Null input is rejected rather than written as a JSON null.
            throw NullPointerException(StringDecoder2.xorChars(2135, ""))
        }
        writer.beginObject()
        writer.name(StringDecoder2.xorChars(4, ""))
        privacyPolicyAdapter.toJson(writer, value_.privacyPolicy)
        writer.name(StringDecoder2.xorChars(-9, ""))
        termsOfServiceAdapter.toJson(writer, value_.termsOfService)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append(StringDecoder.decode("", 216)).append(StringDecoder.decode("", -76)).append(')')
    }
}
