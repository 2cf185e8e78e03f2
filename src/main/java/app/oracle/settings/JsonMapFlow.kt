/*
 * Wraps a JSON object flow so that each collection passes every object through JsonMapCollector as
 * a string map.
 */
package app.oracle.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class JsonMapFlow(
    private val upstream: Flow<JSONObject>
) : Flow<Map<String, String>> {

    override suspend fun collect(collector: FlowCollector<Map<String, String>>) {
        upstream.collect(JsonMapCollector(collector))
    }
}
