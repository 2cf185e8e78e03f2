/*
 * Makes two backend calls about experiments through OracleService.execute: one fetches the
 * experiment list and the other posts a map from experiment name to segment and gets the settings
 * back. Each builds an OracleRequest whose endpoint comes from StringDecoder and hands execute
 * three Moshi adapters (request body, success body, error body), each wrapped in lazy so it is
 * built only if the serializer asks for it. A failure comes back as the left side of Either, a
 * NetworkError carrying an ErrorResponse.
 */
package network

import app.oracle.OracleService
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
import com.dormevan.experiments.network.OracleExperiment
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleHttpRequestMethod
import com.dormevan.oracle.models.OracleResponse
import com.squareup.moshi.Types
import functional.Either
import oracle.request.OracleRequest
import util.StringDecoder

/** The experiments that the backend runs. */
suspend fun fetchExperiments(oracleService: OracleService): Either<NetworkError<ErrorResponse>, List<OracleExperiment>> =
    oracleService.execute(
        request = OracleRequest(endpoint = StringDecoder.decode(31, ""), method = OracleHttpRequestMethod.GET),
        requestAdapter = LazyMoshiSerializer(lazy { MoshiHolder.moshi.adapter(Any::class.java) }),
        responseAdapter = LazyMoshiSerializer(lazy {
            // A parameterized type is needed because List::class alone loses its element type to
            // erasure, and Moshi would not know to decode each entry as an OracleExperiment.
            MoshiHolder.moshi.adapter<List<OracleExperiment>>(Types.newParameterizedType(List::class.java, OracleExperiment::class.java))
        }),
        errorAdapter = LazyMoshiSerializer(lazy { MoshiHolder.moshi.adapter(ErrorResponse::class.java) }),
    )

/** Puts this user in the given segment of each experiment named in [segmentsMap]; answers the settings anew. */
suspend fun postExperiments(
    oracleService: OracleService,
    segmentsMap: Map<String, Int>,
): Either<NetworkError<ErrorResponse>, OracleResponse> =
    oracleService.execute(
        request = OracleRequest(endpoint = StringDecoder.decode(32, ""), method = OracleHttpRequestMethod.POST, body = segmentsMap),
        requestAdapter = LazyMoshiSerializer(lazy {
            // The value type is given as java.lang.Integer because Kotlin's Int::class.java is the
            // primitive int, which Moshi's Types rejects as a type argument.
            MoshiHolder.moshi.adapter<Map<String, Int>>(Types.newParameterizedType(Map::class.java, String::class.java, Integer::class.java))
        }),
        responseAdapter = LazyMoshiSerializer(lazy { MoshiHolder.moshi.adapter(OracleResponse::class.java) }),
        errorAdapter = LazyMoshiSerializer(lazy { MoshiHolder.moshi.adapter(ErrorResponse::class.java) }),
    )
