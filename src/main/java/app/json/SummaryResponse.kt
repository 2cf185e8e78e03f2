package app.json

import org.json.JSONObject

/**
 * One template of the tutorials feed: its picture's address and its title and text, each a map of
 * language to text. Each field is read under its own name.
 */
class SummaryResponse(json: JSONObject) {
    val title: String = json.getString("title")
    val headers: Map<String, String> = json.getJSONObject("headers").toStringMap()
    val extras: Map<String, String> = json.getJSONObject("extras").toStringMap()
}
