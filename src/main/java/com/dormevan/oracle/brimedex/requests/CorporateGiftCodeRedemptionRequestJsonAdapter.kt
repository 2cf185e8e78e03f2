/*
 * Converts CorporateGiftCodeRedemptionRequest to and from a JSON object with one string field,
 * passing the field's value to a Moshi String adapter. fromJson matches names against a one-entry
 * options table, keeps the last matched value and skips other names with their values. toJson
 * writes that one name and value. Names and error texts come from util.StringDecoder.h.
 */
package com.dormevan.oracle.brimedex.requests

import resources.strings.EncodedStrings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CorporateGiftCodeRedemptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CorporateGiftCodeRedemptionRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(util.StringDecoder.h(160, ""))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), util.StringDecoder.h(1071, ""))

    override fun toString(): String = buildString(56) {append(util.StringDecoder.h(247, ""));
        append(util.StringDecoder.h(119, ""));
        append(')') }

    override fun fromJson(reader: JsonReader): CorporateGiftCodeRedemptionRequest {
        var codeValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for the single option and -1 for any other name, so these two
            // branches cover every result.
            when (reader.selectName(options)) {
                0 -> {
                    codeValue = stringAdapter.fromJson(reader)
                    // An explicit JSON null for the field fails at once, before the missing-field
                    // check below.
                    if (codeValue == null) {
                        throw Util.unexpectedNull(util.StringDecoder.h(27, ""), util.StringDecoder.h(71, ""), reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when no name matched, so an empty object {} fails here.
        if (codeValue == null) {
            throw Util.missingProperty(util.StringDecoder.h(-23, ""), util.StringDecoder.h(4, ""), reader)
        }
        return CorporateGiftCodeRedemptionRequest(
            code = codeValue
        )
    }

    override fun toJson(writer: JsonWriter, value: CorporateGiftCodeRedemptionRequest?) {
        // A null request is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(util.StringDecoder.h(-67, EncodedStrings.MISSING_FIELD_MESSAGE))
        }

        writer.beginObject()
        writer.name(util.StringDecoder.h(3363, ""))
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
