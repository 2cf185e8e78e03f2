package network

import com.dormevan.networking.NetworkError
import com.dormevan.spidersense.domain.network.entities.NetworkPacket
import functional.Either

/** Sends a packet of debug events to the server. */
interface NetworkSender {
    suspend fun sendNetworkPacket(networkPacket: NetworkPacket): Either<NetworkError<Unit>, Unit>
}
