/*
 * Sends a DELETE with no body, like sendDeleteRequest, but its endpoint comes from
 * StringTable.decode applied with -2 to one of two inputs, one of them
 * ResourceStrings.ENCODED_ENDPOINT.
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
import resources.strings.ResourceStrings
import text.StringTable
import util.StringDecoder

/**
 * The adapters follow the same lazy pattern as the other senders, and the Either from execute is
 * returned unchanged.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun OracleService.sendStoredEndpointDeleteRequest(): Either<NetworkError<ErrorResponse>, OracleResponse> =
    execute(
        request = OracleRequest(
            // The endpoint path is decoded at runtime.
            endpoint = StringTable.decode(
                StringTable.seed().let {
                    // The seed test chooses between StringDecoder.decode(50, "") and the resource
                    // constant, and the -2 passed below applies to whichever is chosen.
                    if (it * 2 % it != 0) StringDecoder.decode(50, "") else ResourceStrings.ENCODED_ENDPOINT
                },
                -2
            ),
            method = OracleHttpRequestMethod.DELETE
        ),
        requestAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<Any>() }) },
        responseAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<OracleResponse>() }) },
        errorAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<ErrorResponse>() }) }
    )
