package com.dormevan.oracle.brimedex.requests

import Cd.vwC.ZJFRnAcft
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.vdD

class CorporateGiftCodeRedemptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CorporateGiftCodeRedemptionRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(vdD.h(160, ""))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), vdD.h(1071, ""))

    override fun toString(): String = buildString(56) {append(vdD.h(247, ""));
        append(vdD.h(119, ""));
        append(')') }

    override fun fromJson(reader: JsonReader): CorporateGiftCodeRedemptionRequest {
        var codeValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    codeValue = stringAdapter.fromJson(reader)
                    if (codeValue == null) {
                        throw Util.unexpectedNull(vdD.h(27, ""), vdD.h(71, ""), reader)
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
        if (codeValue == null) {
            throw Util.missingProperty(vdD.h(-23, ""), vdD.h(4, ""), reader)
        }
        return CorporateGiftCodeRedemptionRequest(
            code = codeValue
        )
    }

    override fun toJson(writer: JsonWriter, value: CorporateGiftCodeRedemptionRequest?) {
        if (value == null) {
            throw NullPointerException(vdD.h(-67, ZJFRnAcft.HilWoTsccZWpMz))
        }

        writer.beginObject()
        writer.name(vdD.h(3363, ""))
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
