/*
 * Turns each JSON object into a string-to-string map keyed by its top-level keys and emits one map
 * per object.
 */
package app.oracle.settings

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class JsonMapCollector(
    private val collector: FlowCollector<Map<String, String>>
) : FlowCollector<JSONObject> {

    override suspend fun emit(value: JSONObject) {
        // An empty object still emits an empty map.
        val map = buildMap<String, String> {
            value.keys()
                .forEach { key -> put(key, value.getString(key)) }
        }

        collector.emit(map)
    }
}
