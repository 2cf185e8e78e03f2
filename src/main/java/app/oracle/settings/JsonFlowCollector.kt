/*
 * Parses each upstream string as a JSON object and passes it on.
 */
package app.oracle.settings

import functional.runCatching
import functional.valueOrNull
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class JsonFlowCollector(
    private val collector: FlowCollector<JSONObject>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // JSONObject throws on text that is not an object, so the downstream emit runs only when
        // valueOrNull returns a value.
        runCatching<JSONObject?> { JSONObject(value) }
            .valueOrNull()
            ?.let { json -> collector.emit(json) }
    }
}
