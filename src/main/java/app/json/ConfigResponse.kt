package app.json

import org.json.JSONObject

/**
 * One sample project of the tutorials feed: its picture's address, its caption (a map of language
 * to text) with the caption's colour, and the address its scene is downloaded from. Each field is
 * read under its own name.
 */
class ConfigResponse(json: JSONObject) {
    val label: String = json.getString("label")
    val options: Map<String, String> = json.getJSONObject("options").toStringMap()
    val url: String = json.getString("url")
    val downloadUrl: String = json.getString("downloadUrl")
}
