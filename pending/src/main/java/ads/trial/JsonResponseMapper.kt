/*
 * Declares a JsonConverter whose XF conversion from a JSONObject runs as native code.
 */
package ads.trial

import analytics.JsonConverter
import experience.JsonValue
import org.json.JSONObject

class JsonResponseMapper : JsonConverter {
    external override fun XF(json: JSONObject): JsonValue?
}
