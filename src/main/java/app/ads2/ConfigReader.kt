@file:JvmName("ConfigReader")

package app.ads2

import cipher.Scrambler
import com.prinovo.belbevex.experiences.PopupExperienceKt.ArrayOutOfBoundsException
import ads.trial.getJsonArrayOrNull
import ads.trial.getJsonObjectOrNull
import v8.json.getBooleanOrNull
import org.json.JSONArray
import org.json.JSONObject

import codec.TextCodec
/**
 * Reads two flags, two arrays and one object from this JSON object.
 * A missing second flag falls back to the first; missing arrays and objects become empty ones.
 * Returns null if reading fails.
 */
fun JSONObject.parseConfig(): PopupConfig? {
    return try {
        val primaryFlag = getBooleanOrNull(TextCodec.StringDecoder.decode(TextCodec.StringDecoder.seed().let { if (it * 5 % it != 0) Scrambler.decode(52, "") else "" }, -6)
        ) ?: false
        val secondaryFlag = getBooleanOrNull(TextCodec.StringDecoder.decode(TextCodec.StringDecoder.seed().let { if (it * 4 % it != 0) TextCodec.StringDecoder.decode("", 87) else "" }, 4)
        ) ?: primaryFlag

        val firstList = getJsonArrayOrNull(TextCodec.StringDecoder.decode(TextCodec.StringDecoder.seed().let { if (it * 2 % it != 0) TextCodec.StringDecoder.decode("", 119) else "" }, 240)) ?: JSONArray()
        val secondList = getJsonArrayOrNull(TextCodec.StringDecoder.decode(TextCodec.StringDecoder.seed().let { if (it * 2 % it != 0) Scrambler.decode(90, "") else "" }, 2)) ?: JSONArray()

        val extras = getJsonObjectOrNull(TextCodec.StringDecoder.decode(TextCodec.StringDecoder.seed().let { if (it * 5 % it != 0) Scrambler.decode(15, "") else "" }, 413)) ?: JSONObject()

        PopupConfig(
            primaryFlag,
            secondaryFlag,
            firstList,
            secondList,
            extras
        )
    } catch (e: ArrayOutOfBoundsException) {
        null
    }
}
