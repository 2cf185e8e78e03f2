/*
 * Sends a DELETE with no body to an endpoint string computed at call time, and returns the Either
 * from execute: a NetworkError carrying an ErrorResponse, or an OracleResponse.
 */
package app.oracle.requests

import app.oracle.OracleService
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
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
 * Moshi's reified adapter<T>() needs this opt-in. Each adapter is built inside lazy, so the lookup
 * on the shared MoshiHolder instance runs on first use, and because there is no body the request
 * adapter is typed Any.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun OracleService.sendDeleteRequest(): Either<NetworkError<ErrorResponse>, OracleResponse> =
    execute(
        request = OracleRequest(
            // The endpoint path is decoded at runtime.
            endpoint = StringDecoder.decode(
                21,
                StringDecoder.seed().let { if (it * 2 % it != 0) StringTable.decode("", 66) else "" }
            ),
            method = OracleHttpRequestMethod.DELETE
        ),
        requestAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<Any>() }) },
        responseAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<OracleResponse>() }) },
        errorAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<ErrorResponse>() }) }
    )
