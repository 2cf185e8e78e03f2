package app.oracle.settings

import app.oracle.AppSettings
import kotlinx.coroutines.flow.Flow

class OracleSettingsMapFlow(
    private val oracleResponseStore: AppSettings
) {

    // Oracle responses -> settings string -> JSON object -> key/value map
    fun oracleSettingsFlow(): Flow<Map<String, String>> = oracleResponseStore
        .responses
        .let(::ResponseMessageFlow)
        .let(::JsonFlow)
        .let(::JsonMapFlow)
}
