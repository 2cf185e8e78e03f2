package app.ads2

import experience.JsonValue
import org.json.JSONArray
import org.json.JSONObject

data class PopupConfig(
    val isDismissible: Boolean,
    val isDismissibleWithBackButton: Boolean,
    val elements: JSONArray,
    val buttons: JSONArray,
    val localization: JSONObject
) : JsonValue
