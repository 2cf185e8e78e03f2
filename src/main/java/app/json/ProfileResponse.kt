package app.json

import org.json.JSONObject

/**
 * One tip of the tutorials feed: its picture's address, its title and text (each a map of language
 * to text) and the link it opens. Each field is read under its own name.
 */
class ProfileResponse(json: JSONObject) {
    private val title: String = json.getString("title")
    private val headers: Map<String, String> = json.getJSONObject("headers").toStringMap()
    private val extras: Map<String, String> = json.getJSONObject("extras").toStringMap()
    private val subtitle: String = json.getString("subtitle")

    fun getTitle(): String = title

    fun getHeaders(): Map<String, String> = headers

    fun getExtras(): Map<String, String> = extras

    fun getSubtitle(): String = subtitle
}

/** The object's string values by key, such as a text in each language. */
internal fun JSONObject.toStringMap(): Map<String, String> =
    keys().asSequence().associateWith { getString(it) }
