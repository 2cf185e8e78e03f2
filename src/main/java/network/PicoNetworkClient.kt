/*
 * Sends a packet through picoApiService and reports the outcome as an Either: Right holds the
 * decoded success body, and Left holds a NetworkError. Exceptions thrown by the call are mapped to
 * an error kind by type first. A completed response is then checked for success, a present body,
 * or an error status with an optionally parsed error body. The buffer-related interface calls
 * return false without contacting the service.
 */
package network

import app.serialization.MoshiHolder
import com.dormevan.networking.NetworkError
import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface
import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface.ErrorResponse
import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface.SuccessResponse
import com.dormevan.pico.domain.uploader.internal.network.UploaderConfiguration
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket
import com.squareup.moshi.JsonDataException
import functional.Either
import functional.runCatching
import functional.runSuspendCatching
import functional.valueOrNull
import jobs.EventPacketService
import util.StringDecoder
import java.io.IOException
import java.net.SocketTimeoutException

internal class PicoNetworkClient(
    private val picoApiService: EventPacketService
) : PicoNetworkInterface {
    override suspend fun sendNetworkPacket(packet: PicoNetworkPacket): Either<NetworkError<ErrorResponse>, SuccessResponse> {
        // Failures of the call itself are mapped to network errors first
        val callResult = when (val result = runSuspendCatching { picoApiService.send(packet) }) {
            is Either.Left -> {
                val exception = result.value
                // SocketTimeoutException is a subclass of IOException, so it must be tested first,
                // or timeouts would be reported as IoError.
                val error: NetworkError<ErrorResponse> = when (exception) {
                    is SocketTimeoutException -> NetworkError.TimeoutError(exception)
                    is IOException -> NetworkError.IoError(exception)
                    is JsonDataException -> NetworkError.ParseError(exception)
                    else -> NetworkError.UnexpectedError(exception)
                }
                Either.Left(error)
            }
            is Either.Right -> result
        }
        return when (callResult) {
            is Either.Left -> callResult
            is Either.Right -> {
                val response = callResult.value
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful response without a body, such as an empty 2xx reply, is treated
                    // as UnexpectedError rather than Right.
                    if (body != null) {
                        Either.Right(body)
                    } else {
                        Either.Left(
                            NetworkError.UnexpectedError(
                                Throwable(StringDecoder.decode("\n<)+33-:`(1c70%$-:9gl/;;p3=7-u?\$x7/70s", -40))
                            )
                        )
                    }
                } else {
                    val code = response.code()
                    val errorResponse =
                        response.errorBody()?.let { responseBody ->
                            functional.runCatching {
                                // If the error body cannot be parsed as ErrorResponse, runCatching
                                // captures the failure and valueOrNull turns it into null, so
                                // parse problems never replace the HTTP error.
                                MoshiHolder.moshi.adapter(ErrorResponse::class.java).fromJson(responseBody.string())
                            }.valueOrNull()
                        }
                    // For example, a 500 reply with an unparsable body yields HttpError(500,
                    // null), and a missing error body likewise gives null.
                    Either.Left(NetworkError.HttpError(code, errorResponse))
                }
            }
        }
    }

    // The buffer calls have no service in the sources and no caller: each reports that it was not done.
    override suspend fun orderEvents(uploadId: String, eventsOrder: List<String>, totalEvents: Long): Boolean = false

    override suspend fun uploadEvents(
        uploadId: String,
        serverOrder: Long,
        totalEvents: Long,
        entitiesJson: String,
        metricsJson: String,
        eventsJson: String
    ): Boolean = false

    /**
     * Like the two calls above, this never uses picoApiService, so no request is sent.
     */
    override suspend fun createBuffer(configuration: UploaderConfiguration): Boolean = false
}
