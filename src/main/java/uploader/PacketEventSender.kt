package uploader

import com.dormevan.networking.NetworkError
import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket
import functional.Either

/**
 * Sends the converted events as one packet through [network]. A failed connection, a timeout or a
 * server error is worth another try later; any other failure never will be sent.
 * The packet's delta is not in the sources and is sent as 0.
 */
internal class PacketEventSender(private val network: PicoNetworkInterface) : NetworkEventSender {

    override suspend fun upload(events: List<PicoNetworkEvent>): Either<NetworkEventSender.UploadError, Unit> {
        val packet = PicoNetworkPacket(0, events.maxOfOrNull { it.timestamp } ?: 0.0, events)
        return when (val sent = network.sendNetworkPacket(packet)) {
            is Either.Right -> Either.Right(Unit)
            is Either.Left -> Either.Left(
                when (val error = sent.error) {
                    is NetworkError.IoError, is NetworkError.TimeoutError -> NetworkEventSender.UploadError.Retryable
                    is NetworkError.HttpError ->
                        if (error.httpCode >= 500) NetworkEventSender.UploadError.Retryable
                        else NetworkEventSender.UploadError.Unrecoverable
                    else -> NetworkEventSender.UploadError.Unrecoverable
                }
            )
        }
    }
}
