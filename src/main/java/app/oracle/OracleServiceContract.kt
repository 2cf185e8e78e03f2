package app.oracle

import app.serialization.JsonSerializer
import com.dormevan.networking.NetworkError
import functional.Either
import oracle.request.OracleRequest

/** The app's backend API: sends a request and reads its answer or its error body. */
interface OracleService {

    suspend fun <B, R, E> execute(
        request: OracleRequest<B>,
        requestAdapter: JsonSerializer<B>,
        responseAdapter: JsonSerializer<R>,
        errorAdapter: JsonSerializer<E>,
    ): Either<NetworkError<E>, R>

    /** Where the backend is: its base URL, path and host, and which deployment it is. */
    interface ConfigData {
        fun getBaseUrl(): String
        fun getPath(): String
        fun getHost(): String
        fun getMode(): ConfigMode
    }

    enum class ConfigMode { PRODUCTION, STAGING }
}
