/*
 * A contract for consuming an oracle response and then exposing the resulting StartupConfig and
 * settings JSON.
 */
package app.settings2

import com.dormevan.oracle.models.OracleResponse
import org.json.JSONObject

interface OracleResultHandler {
    operator fun invoke(): StartupConfig?

    fun getSettingsJson(): JSONObject?

    suspend fun handleResponse(oracleResponse: OracleResponse)
}
