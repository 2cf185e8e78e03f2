package network.service

import api.ApiService
import app.serialization.MoshiHolder
import com.dormevan.networking.NetworkError
import com.dormevan.spidersense.domain.network.entities.NetworkPacket
import com.squareup.moshi.JsonDataException
import functional.Either
import functional.runCatching
import functional.runSuspendCatching
import functional.valueOrNull
import network.NetworkSender
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * A concrete implementation of [NetworkSender] that sends the given [NetworkPacket]s through [apiService].
 *
 * Constructor accepts the [appName] of the client application and the backend
 *  service [apiService] where the packets will be sent.
 */
class NetworkPacketSender(private val appName: String, private val apiService: ApiService) :
        NetworkSender {
    override suspend fun sendNetworkPacket(networkPacket: NetworkPacket): Either<NetworkError<Unit>, Unit> {

        val response = when (val callResult = runSuspendCatching { apiService.sendNetworkPacket(appName, networkPacket) }) {
            is Either.Left -> return Either.Left(callResult.value.toSDKError())
            is Either.Right -> callResult.value
        }
        return if (response.isSuccessful)
            Either.Right(response.body() ?: Unit)
        else {
            Either.Left(
                NetworkError.HttpError(
                    response.code(),
                    // The error body is parsed only when present; a parse failure yields null.
                    response.errorBody()?.let { errorBody ->
                        functional.runCatching {
                            MoshiHolder.moshi.adapter(Unit::class.java)
                                .fromJson(errorBody.string())
                        }.valueOrNull()
                    }
                )
            )
        }
    }

    private fun Throwable.toSDKError(): NetworkError<Unit> {
        return when (this) {
            is SocketTimeoutException -> NetworkError.TimeoutError<Unit>(this)
            is IOException -> NetworkError.IoError<Unit>(this)
            is JsonDataException -> NetworkError.ParseError<Unit>(this)
            else -> NetworkError.UnexpectedError<Unit>(this)
        } as NetworkError<Unit>
    }
}
