/*
 * Takes the body field from each response and passes it on as a string.
 */
package app.oracle.settings

import com.dormevan.oracle.models.OracleResponse
import app.oracle.extractBodyField
import functional.valueOrNull
import kotlinx.coroutines.flow.FlowCollector

class ResponseMessageCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<OracleResponse?> {

    override suspend fun emit(value: OracleResponse?) {
        // A null response, or one whose extracted field gives no value through valueOrNull, is
        // dropped without emitting anything.
        value
            ?.let(OracleResponse::extractBodyField)
            ?.valueOrNull()
            ?.let { message -> collector.emit(message) }
    }
}
