package jobs

import com.dormevan.pico.domain.uploader.internal.network.PicoNetworkInterface.SuccessResponse
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The upload service of tracked events that [network.PicoNetworkClient] calls; Retrofit makes its
 * implementation. The service's path is not in the sources: "events" is a plain choice.
 */
internal interface EventPacketService {
    @POST("events")
    suspend fun send(@Body packet: PicoNetworkPacket): Response<SuccessResponse>
}
