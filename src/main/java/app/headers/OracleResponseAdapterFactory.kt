package app.headers

import com.dormevan.oracle.models.OracleResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlin.jvm.functions.Function0

class OracleResponseAdapterFactory(
    private val moshi: Moshi
) : Function0<JsonAdapter<OracleResponse>> {

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(): JsonAdapter<OracleResponse> {
        return moshi.adapter<OracleResponse>()
    }
}
