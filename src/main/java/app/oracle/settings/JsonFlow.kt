/*
 * Turns a flow of strings into a flow of JSON objects by passing each string through a
 * JsonFlowCollector.
 */
package app.oracle.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class JsonFlow(
    private val upstream: Flow<String>
) : Flow<JSONObject> {

    override suspend fun collect(collector: FlowCollector<JSONObject>) {
        upstream.collect(JsonFlowCollector(collector))
    }
}
