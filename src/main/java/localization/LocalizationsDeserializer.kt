/*
 * Entry points that pass either raw JSON text or an already parsed JSONObject to
 * JsonMapping.parseLocalizations.
 */
package localization

import org.json.JSONObject

object LocalizationsDeserializer {
    /**
     * Parses a JSON string into [Localizations].
     */
    fun parse(json: String): Localizations {
        // The JSONObject constructor throws JSONException on malformed text.
        return JsonMapping.parseLocalizations(JSONObject(json))
    }

    fun fromJsonObject(json: JSONObject): Localizations {
        return JsonMapping.parseLocalizations(json)
    }
}
