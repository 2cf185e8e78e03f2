package app.oracle

import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/** The app's remote settings: the stored backend response and a way to fetch it again. */
interface AppSettings {

    /** The stored response, `null` while none is stored; emits again on each update. */
    val responses: Flow<OracleResponse?>

    /** Fetches the response anew, trying at most [numRetries] times, each within [timeout]. */
    suspend fun retrySetup(
        numRetries: Int,
        timeout: Duration,
    ): Either<NetworkError<ErrorResponse>, OracleResponse>
}
