/*
 * Supplies a Moshi JSON adapter for ErrorResponse through the reified adapter<T>() extension,
 * which needs the experimental stdlib opt-in.
 */
package app.oracle

import com.dormevan.oracle.models.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

class ErrorResponseAdapterProvider(
    private val moshi: Moshi
) : () -> JsonAdapter<ErrorResponse> {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(): JsonAdapter<ErrorResponse> =
        moshi.adapter<ErrorResponse>()
}
