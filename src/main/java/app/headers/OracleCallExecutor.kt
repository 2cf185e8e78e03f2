/*
 * Implements OracleService by turning an OracleRequest into an OkHttp request and running it.
 * execute serializes the optional body, then builds the URL from the configured base URL plus the
 * endpoint path and query parameters. It adds the base provider's headers, then the request's own,
 * and sets the method. The call runs on Dispatchers.IO through ExecuteCall, which uses this
 * class's client. Any successful OracleResponse is saved to the data store before the result is
 * returned.
 */
package app.headers

import app.oracle.OracleService
import app.serialization.JsonSerializer
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.OracleHttpRequestMethod
import com.dormevan.oracle.models.OracleResponse
import com.squareup.moshi.JsonDataException
import functional.Either
import functional.valueOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import oracle.request.OracleRequest
import util.RandomUtils

internal class OracleCallExecutor(
    private val config: OracleService.ConfigData,
    private val baseHeaderProvider: RequestHeaderProvider,
    private val oracleResponseDataStore: OracleResponseDataStore,
    internal val client: OkHttpClient,
) : OracleService {

    companion object {
        private val BODY_MEDIA_TYPE: MediaType =
            RandomUtils.xorChars(-33, "").toMediaType()
    }

    /**
     * The HTTP verb is taken from method.toString(), and OkHttp's HttpMethod.requiresRequestBody
     * decides which verbs, such as POST or PUT, need a body.
     */
    private fun Request.Builder.applyMethod(method: OracleHttpRequestMethod, body: RequestBody?) = apply {
        val methodName = method.toString()
        // Methods that require a body get an empty one when none was given.
        method(
            methodName,
            if (body == null && HttpMethod.requiresRequestBody(methodName))
                "".toRequestBody(BODY_MEDIA_TYPE)
            else
                body
        )
    }

    private fun buildBaseUrl(): HttpUrl = config.getBaseUrl().toHttpUrl()

    override suspend fun <B, R, E> execute(
        request: OracleRequest<B>,
        bodySerializer: JsonSerializer<B>,
        successfulResponseSerializer: JsonSerializer<R>,
        errorResponseSerializer: JsonSerializer<E>,
    ): Either<NetworkError<E>, R> {
        // A null request body gives a null RequestBody, while a serialization failure returns
        // ParseError at once, before any URL or network work.
        val json: RequestBody? = request.body?.let { value ->
            val serialized = bodySerializer.toJson2(value)
            if (serialized is Either.Left) {
                return Either.Left(NetworkError.ParseError(JsonDataException(serialized.value)))
            }
            serialized.valueOrNull()?.toRequestBody(BODY_MEDIA_TYPE)
        }

        val urlBuilder: HttpUrl.Builder = buildBaseUrl().newBuilder()
            .addPathSegments(request.endpoint.removeSurrounding(""))
        // addQueryParameter percent-encodes each key and value.
        request.queryParameters.forEach { (k, v) -> urlBuilder.addQueryParameter(k, v) }
        val url = urlBuilder.build()

        // Base headers go on first, and request headers are then added with addHeader, which
        // appends rather than replaces, so a name set by both may be sent twice.
        val httpRequest = Request.Builder()
            .run { baseHeaderProvider.applyHeaders(this); this }
            .apply { request.headers.forEach { (k, v) -> addHeader(k, v) } }
            .url(url)
            .applyMethod(request.method, json)
            .build()

        val result = withContext(Dispatchers.IO) {
            ExecuteCall(
                executor = this@OracleCallExecutor,
                request = httpRequest,
                successSerializer = successfulResponseSerializer,
                errorSerializer = errorResponseSerializer
            ).runCall(this)
        }

        // Only Right values that are OracleResponse get persisted, so errors and other response
        // types pass through unsaved.
        if (result is Either.Right) {
            val value = result.value
            if (value is OracleResponse) {
                oracleResponseDataStore.saveResponse(value)
            }
        }

        return result
    }
}
