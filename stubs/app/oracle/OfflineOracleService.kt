package app.oracle

import app.serialization.JsonSerializer
import com.dormevan.networking.NetworkError
import functional.Either
import java.net.UnknownHostException
import oracle.request.OracleRequest

/**
 * Stands in for the app's backend, which can't be had here: the app's own client
 * (app.headers.OracleCallExecutor) can't be created on this host, as its body's media type and the
 * backend's address are hidden texts that OkHttp refuses. Each request fails as offline, as a
 * [NetworkError.IoError], so callers take their own error paths.
 */
class OfflineOracleService : OracleService {

    override suspend fun <B, R, E> execute(
        request: OracleRequest<B>,
        requestAdapter: JsonSerializer<B>,
        responseAdapter: JsonSerializer<R>,
        errorAdapter: JsonSerializer<E>,
    ): Either<NetworkError<E>, R> =
        Either.Left(NetworkError.IoError(UnknownHostException(request.endpoint)))
}
