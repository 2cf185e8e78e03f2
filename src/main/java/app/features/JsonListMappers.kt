package app.features

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Convert JSONArray of integers to List<R>, dropping nulls. */
@Throws(JSONException::class)
inline fun <R : Any> JSONArray.mapIndices(transform: (Int) -> R?): List<R> =
    buildList {
        for (i in 0 until length()) {
            transform(getInt(i))?.let { add(it) }
        }
    }

/** Convert JSONArray of objects to List<R>, dropping nulls. */
inline fun <R : Any> JSONArray.mapObjects(transform: (JSONObject) -> R?): List<R> =
    buildList {
        for (i in 0 until length()) {
            transform(getJSONObject(i))?.let { add(it) }
        }
    }

/** Convert JSONArray of strings to List<R>, dropping nulls. */
@Throws(JSONException::class)
inline fun <R : Any> JSONArray.mapStrings(transform: (String) -> R?): List<R> =
    buildList {
        for (i in 0 until length()) {
            transform(getString(i))?.let { add(it) }
        }
    }
