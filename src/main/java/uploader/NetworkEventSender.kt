package uploader

import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import functional.Either

/** Sends tracked events, converted for the network, to the server. */
internal interface NetworkEventSender {
    suspend fun upload(events: List<PicoNetworkEvent>): Either<UploadError, Unit>

    /** Why events were not sent: worth another try later, or never to be sent. */
    sealed class UploadError {
        object Retryable : UploadError()
        object Unrecoverable : UploadError()
    }
}
