/*
 * Reads the AppSettings responses flow: one extension returns its first value, which may be null,
 * while the others skip nulls and wait for a non-null response.
 */
package app.oracle

import com.dormevan.oracle.models.OracleResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun AppSettings.fetchCachedResponse(): OracleResponse? =
    responses.first()

suspend fun AppSettings.fetchNotNullCachedResponse(): OracleResponse =
    notNullCachedResponse.first()

val AppSettings.notNullCachedResponse: Flow<OracleResponse>
    get() = responses.filterNotNull()
