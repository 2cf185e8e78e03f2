package network

import app.serialization.MoshiHolder
import com.dormevan.networking.NetworkError
import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface
import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface.ErrorResponse
import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface.SuccessResponse
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket
import com.squareup.moshi.JsonDataException
import functional.Either
import functional.runCatching
import functional.runSuspendCatching
import functional.valueOrNull
import jobs.ExportSettings
import util.StringDecoder
import java.io.IOException
import java.net.SocketTimeoutException

class PicoNetworkClient(
    private val picoApiService: ExportSettings
) : PicoNetworkInterface {
    override suspend fun sendNetworkPacket(packet: PicoNetworkPacket): Either<NetworkError<ErrorResponse>, SuccessResponse> {
        // Failures of the call itself are mapped to network errors first
        val callResult = when (val result = runSuspendCatching { picoApiService.send(packet) }) {
            is Either.Left -> {
                val exception = result.value
                // SocketTimeoutException extends IOException, so it must be matched first;
                // swapping the branches would report timeouts as plain I/O failures.
                val error: NetworkError<ErrorResponse> = when (exception) {
                    is SocketTimeoutException -> NetworkError.Jl(exception)
                    is IOException -> NetworkError.lf(exception)
                    is JsonDataException -> NetworkError.f_2(exception)
                    else -> NetworkError.Mk_2(exception)
                }
                Either.Left(error)
            }
            is Either.Right -> result
        }
        // At this point Left holds only failures of the call itself; HTTP error statuses are split
        // out below.
        return when (callResult) {
            is Either.Left -> callResult
            is Either.Right -> {
                val response = callResult.value
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful status with no body, such as an empty 204 reply, is still
                    // treated as a failure.
                    if (body != null) {
                        Either.Right(body)
                    } else {
                        Either.Left(
                            NetworkError.Mk_2(
                                Throwable(StringDecoder.decode("\n<)+33-:`(1c70%$-:9gl/;;p3=7-u?\$x7/70s", -40))
                            )
                        )
                    }
                } else {
                    val code = response.code()
                    // A missing or unparsable error body yields null here, so the HTTP code is
                    // still reported.
                    val errorResponse =
                        response.errorBody()?.let { responseBody ->
                            runCatching {
                                // string() reads the whole body at once and closes it.
                                MoshiHolder.moshi.adapter(ErrorResponse::class.java).fromJson(responseBody.string())
                            }.valueOrNull()
                        }
                    Either.Left(NetworkError.NS(code, errorResponse))
                }
            }
        }
    }
}
