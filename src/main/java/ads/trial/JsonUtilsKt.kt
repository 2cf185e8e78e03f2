/*
 * Adds lookups that return null for an absent key instead of throwing JSONException.
 */
package ads.trial

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.getJsonArrayOrNull(name : String) : JSONArray? {
    return if (has(name)) getJSONArray(name) else null
}

fun JSONObject.getJsonObjectOrNull(name : String) : JSONObject? {
    return if (has(name)) getJSONObject(name) else null
}
