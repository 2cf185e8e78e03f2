/*
 * Turns JSON array text into QaItem values, each built from two nested objects whose two string
 * fields become the primary and secondary parts of a LocalizableString. parseList passes every
 * array element to PairParseFunction, which delegates to parsePair. parsePair returns null as soon
 * as a needed object or string is absent.
 */
package app.json2

import constants.strings.NameConstants
import ads.trial.getJsonObjectOrNull
import app.features.mapObjects
import app.qa.QaItem
import v8.json.getStringOrNull
import localization.LocalizableString
import org.json.JSONArray
import org.json.JSONObject
import cipher.StringCipher
import util.StringDecoder

object PairListParser {

    /**
     * Wraps parsePair as a (JSONObject) -> QaItem? value so that it can be passed to mapObjects.
     */
    object PairParseFunction : (JSONObject) -> QaItem? {
        override fun invoke(p1: JSONObject): QaItem? {
            return parsePair(p1)
        }
    }

    // Keys are decoded at run time; the alternative branches are never taken.
    private fun parsePair(json: JSONObject): QaItem? {
        // Each lookup first takes a seed, picks a key by branching on it, then has
        // StringDecoder.decode turn that key into the field name; every field below repeats this
        // pattern.
        val seed = StringDecoder.seed()
        val firstObject = json.getJsonObjectOrNull(
            StringDecoder.decode(
                if (seed * 3 % seed != 0) StringCipher.decode(81, "76j0o51==`?8ife!u s~'t\u007f}ssrtxt{h30id3gf")
                else NameConstants.OBJECT_KEY, -7
            )
        ) ?: return null

        val seed1 = StringDecoder.seed()
        // A null here ends the whole parse, so an incomplete element never yields a partial
        // QaItem.
        val firstPrimary = firstObject.getStringOrNull(
            StringDecoder.decode(
                if (seed1 * 3 % seed1 != 0) StringDecoder.decode("\ud822\udeda", 63) else "o`\u007f", 4
            )
        ) ?: return null
        val seed2 = StringDecoder.seed()
        val firstSecondary = firstObject.getStringOrNull(
            StringDecoder.decode(
                if (seed2 * 5 % seed2 != 0) StringCipher.decode(122, "<?dhdj6`a9=1>f29l2j7;ju (*,%#-!/\"*&..z9")
                else "oikoz|e", 43
            )
        ) ?: return null

        val seed3 = StringDecoder.seed()
        val secondObject = json.getJsonObjectOrNull(
            StringDecoder.decode(
                if (seed3 * 3 % seed3 != 0) StringDecoder.decode("32dlcl:>odntp&y!sturqs~uw+)f3h5b6emi8oo", 85)
                else "n~bevf", 143
            )
        ) ?: return null

        val seed4 = StringDecoder.seed()
        val secondPrimary = secondObject.getStringOrNull(
            StringDecoder.decode(
                if (seed4 * 4 % seed4 != 0) StringDecoder.decode(NameConstants.ENCODED_TEXT, 61) else "ha|", 3
            )
        ) ?: return null
        val seed5 = StringDecoder.seed()
        val secondSecondary = secondObject.getStringOrNull(
            StringDecoder.decode(
                if (seed5 * 3 % seed5 == 0) "egeepjs" else StringCipher.decode(7, "9#\"\",2"), 1953
            )
        ) ?: return null

        // The first object fills the first LocalizableString and the second object the second,
        // each as (primary, secondary).
        return QaItem(
            LocalizableString(firstPrimary, firstSecondary),
            LocalizableString(secondPrimary, secondSecondary)
        )
    }

    fun parseList(string: String): List<QaItem> {
        // Text that is not a JSON array makes JSONArray throw JSONException, which is not caught
        // here.
        return JSONArray(string).mapObjects(PairParseFunction)
    }

}
