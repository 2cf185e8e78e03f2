/*
 * Posts a TermsOfServiceRequest carrying the given version to an endpoint decoded from 1947 and a
 * seed-dependent string, and returns the Either from execute.
 */
package app.oracle.requests

import app.oracle.OracleService
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
import com.dormevan.legal.network.TermsOfServiceRequest
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleHttpRequestMethod
import com.dormevan.oracle.models.OracleResponse
import com.squareup.moshi.adapter
import functional.Either
import oracle.request.OracleRequest
import text.StringTable
import util.StringDecoder

/**
 * Unlike sendPrivacyNoticeRequest, nothing is caught here, so the result is never null and any
 * exception from building or executing the request reaches the caller.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun OracleService.sendTermsOfServiceRequest(
    version: String
): Either<NetworkError<ErrorResponse>, OracleResponse> {
    // The version goes into the body unchanged, and the request adapter is typed
    // TermsOfServiceRequest to serialize it.
    val request = TermsOfServiceRequest(version)

    return execute(
        request = OracleRequest(
            // The endpoint path is decoded at runtime.
            endpoint = StringDecoder.decode(
                1947,
                StringDecoder.seed().let { if (it * 2 % it != 0) StringTable.decode("", 32) else "" }
            ),
            method = OracleHttpRequestMethod.POST,
            body = request
        ),
        requestAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<TermsOfServiceRequest>() }) },
        responseAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<OracleResponse>() }) },
        errorAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<ErrorResponse>() }) }
    )
}
