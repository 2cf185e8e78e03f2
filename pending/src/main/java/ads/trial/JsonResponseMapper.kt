package ads.trial

import analytics.JsonConverter
import analytics.JsonValue
import org.json.JSONObject

class JsonResponseMapper : JsonConverter {
    external override fun XF(json: JSONObject): JsonValue?
}
