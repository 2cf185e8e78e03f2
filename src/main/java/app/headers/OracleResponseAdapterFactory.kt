/*
 * Builds Moshi's JSON adapter for OracleResponse when invoked; OracleStoreFactory passes it to
 * lazy, so the adapter is made on first use.
 */
package app.headers

import com.dormevan.oracle.models.OracleResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

class OracleResponseAdapterFactory(
    private val moshi: Moshi
) : () -> JsonAdapter<OracleResponse> {

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(): JsonAdapter<OracleResponse> {
        return moshi.adapter<OracleResponse>()
    }
}
