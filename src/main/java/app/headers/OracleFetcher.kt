/*
 * Builds a GET request for the Oracle endpoint and runs it through the service's execute call,
 * which returns either a network error carrying an ErrorResponse or the OracleResponse.
 */
@file:JvmName("OracleFetcher")

package app.headers

import resources.strings.EncodedStrings
import app.oracle.ErrorResponseAdapterProvider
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
import util.StringDecoder

/**
 * Fetch the [OracleResponse]
 *
 * @return either a [NetworkError] with an [ErrorResponse] or the [OracleResponse]
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun OracleService.fetchOracleResponse(): Either<NetworkError<ErrorResponse>, OracleResponse> {
    val request = OracleRequest<Any>(
        endpoint = StringDecoder.decode(EncodedStrings.ENDPOINT_PATH, 31),
        method = OracleHttpRequestMethod.GET
    )

    val requestMoshi = MoshiHolder.moshi
    // Wrapped in lazy, so each Moshi adapter is only built when the serializer first needs it.
    val responseSerializer = LazyMoshiSerializer(lazy { requestMoshi.adapter<Any>() })
    val settingsMoshi = MoshiHolder.moshi
    val settingsSerializer = LazyMoshiSerializer(lazy { settingsMoshi.adapter<OracleResponse>() })
    // The provider is handed straight to lazy as its initializer, so it must act as a function
    // returning the error adapter.
    val errorSerializer = LazyMoshiSerializer(lazy(ErrorResponseAdapterProvider(MoshiHolder.moshi)))

    // Serializers are passed by position, so reordering them would swap their roles.
    return execute(
        request,
        responseSerializer,
        settingsSerializer,
        errorSerializer
    )
}
