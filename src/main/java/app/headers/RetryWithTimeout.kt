/*
 * Retries a suspending network call inside one shared time budget, returning the first Right or
 * otherwise the last failure. The public withTimeout delegates to retryWithTimeout and turns the
 * caught NullPointerException type into null.
 */
package app.headers

import com.dormevan.networking.NetworkError
import com.dormevan.oracle.impl.`OracleResponseStoreImplKt$NullPointerException`
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import kotlinx.coroutines.TimeoutCancellationException
import java.net.SocketTimeoutException

suspend fun withTimeout(
    timeout: Long,
    limit: Int,
    onTimeout: (TimeoutCancellationException) -> Unit,
    block: suspend () -> Either<NetworkError<ErrorResponse>, OracleResponse>
): Either<NetworkError<ErrorResponse>, OracleResponse>? {
    return try {
        retryWithTimeout(timeout, limit, onTimeout, block)
    } catch (e: `OracleResponseStoreImplKt$NullPointerException`) {
        null
    }
}

private suspend fun retryWithTimeout(
    timeout: Long,
    limit: Int,
    onTimeout: (TimeoutCancellationException) -> Unit,
    block: suspend () -> Either<NetworkError<ErrorResponse>, OracleResponse>
): Either<NetworkError<ErrorResponse>, OracleResponse> {
    // Default result if block never runs: with limit 0 the caller gets this UnexpectedError Left.
    var res: Either<NetworkError<ErrorResponse>, OracleResponse> = Either.Left(
        NetworkError.UnexpectedError<ErrorResponse>(
            Throwable()
        )
    )

    try {
        // The budget covers all attempts together: with timeout 1000 and limit 3, three 400 ms
        // calls exceed it during the third.
        kotlinx.coroutines.withTimeout(timeout) {
            repeat(limit) {
                res = block()
                if (res is Either.Right<*>) return@withTimeout
            }
        }
    } catch (e: TimeoutCancellationException) {
        onTimeout(e)
        res = Either.Left(
            NetworkError.TimeoutError<ErrorResponse>(
                SocketTimeoutException()
            )
        )
    }

    return res
}
