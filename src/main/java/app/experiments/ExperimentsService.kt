/*
 * Declares suspend calls that fetch segment lists and post a String-to-Int segment map, each
 * returning either a network error or a result.
 */
package app.experiments

import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleResponse
import functional.Either

/**
 * Interface for the Experiments service.
 */
interface ExperimentsService {
    suspend fun fetchSegments(): Either<NetworkError<ErrorResponse>, List<Segments>>
    /**
     * Unlike fetchSegments, this result is nullable, so callers must handle null as well as both
     * Either sides.
     */
    suspend fun postSegments(segmentsMap: Map<String, Int>): Either<NetworkError<ErrorResponse>, OracleResponse>?
}
