/*
 * Turns a flow of nullable responses into a flow of body strings, wrapping the downstream
 * collector in ResponseMessageCollector on each collect.
 */
package app.oracle.settings

import com.dormevan.oracle.models.OracleResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponseMessageFlow(
    private val upstream: Flow<OracleResponse?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ResponseMessageCollector(collector))
    }
}
