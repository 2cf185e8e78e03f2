package api

import com.dormevan.spidersense.domain.network.entities.NetworkPacket
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The upload service of debug events that [network.service.NetworkPacketSender] calls; Retrofit
 * makes its implementation. Its path is not in the sources: the app's name as a path segment
 * before "events" is a plain choice.
 */
interface ApiService {
    @POST("{app}/events")
    suspend fun sendNetworkPacket(@Path("app") appName: String, @Body networkPacket: NetworkPacket): Response<Unit>
}
