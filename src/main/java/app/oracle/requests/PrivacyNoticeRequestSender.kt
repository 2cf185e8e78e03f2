/*
 * Posts a PrivacyNoticeRequest that wraps the given version and returns the Either from execute,
 * or null if an AcknowledgePrivacyNoticeKt$IOException is thrown while the request is built or
 * sent.
 */
package app.oracle.requests

import app.oracle.OracleService
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
import com.dormevan.legal.network.`AcknowledgePrivacyNoticeKt$IOException`
import com.dormevan.legal.network.PrivacyNoticeRequest
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleHttpRequestMethod
import com.dormevan.oracle.models.OracleResponse
import com.squareup.moshi.adapter
import functional.Either
import oracle.request.OracleRequest
import text.StringTable

/**
 * The result has three outcomes: null for the caught exception, a NetworkError with an
 * ErrorResponse, or an OracleResponse, so callers must handle null separately from the error side.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun OracleService.sendPrivacyNoticeRequest(
    version: String
): Either<NetworkError<ErrorResponse>, OracleResponse>? {
    try {
        // The body is built inside the try, so if that exception is thrown here the function also
        // returns null.
        val request = PrivacyNoticeRequest(version)

        return execute(
            request = OracleRequest(
                // The endpoint path is decoded at runtime.
                endpoint = StringTable.decode(
                    StringTable.seed().let { if (it * 2 % it == 0) "" else StringTable.decode("", 113) },
                    -70
                ),
                method = OracleHttpRequestMethod.POST,
                body = request
            ),
            requestAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<PrivacyNoticeRequest>() }) },
            responseAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<OracleResponse>() }) },
            errorAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<ErrorResponse>() }) }
        )
    } catch (e: `AcknowledgePrivacyNoticeKt$IOException`) {
        // Only that one exception type is caught, and any other exception reaches the caller.
        return null
    }
}
