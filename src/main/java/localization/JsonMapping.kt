/*
 * Converts nested JSON into Localizations: each top-level key maps to an object of language code
 * to text, and parseStrings turns each inner object into one LocalizedStrings.
 */
package localization

import org.json.JSONObject

object JsonMapping {
    private fun parseStrings(
        obj: JSONObject
    ): LocalizedStrings {
        val localizationsByLanguage: Map<String, String> = buildMap {
            for (langCode in obj.keys()) {
                val text = obj.getString(langCode)
                put(langCode, text)
            }
        }

        return LocalizedStrings(localizationsByLanguage)
    }

    fun parseLocalizations(obj: JSONObject): Localizations {
        val localizationsByKey: Map<String, LocalizedStrings> = buildMap {
            for (key in obj.keys()) {
                // getJSONObject throws JSONException when a key's value is not a JSON object, so
                // one bad entry aborts the whole parse.
                val value = obj.getJSONObject(key)
                put(key, parseStrings(value))
            }
        }

        return Localizations(localizationsByKey)
    }
}
