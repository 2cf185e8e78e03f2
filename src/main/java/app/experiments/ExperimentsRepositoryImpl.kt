/*
 * Implements ExperimentsService by fetching experiments through OracleService and mapping each one
 * with ExperimentMapper. The mapping uses segment assignments read from the response cached in
 * AppSettings. It also posts a map of experiment name to segment index back through the same
 * service.
 */
package app.experiments

import com.dormevan.experiments.`ExperimentsUseCaseImpl$ParseException`
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import network.fetchExperiments
import network.postExperiments
import app.oracle.AppSettings
import app.oracle.OracleService
import app.oracle.fetchNotNullCachedResponse

class ExperimentsRepositoryImpl(
    private val responseStore: AppSettings,
    private val oracleService: OracleService,
) : ExperimentsService {

    override suspend fun fetchSegments(): Either<NetworkError<ErrorResponse>, List<Segments>> {
        // The assignments come from the cached settings, not from the fetch result, so they
        // reflect whatever was last stored.
        val response = responseStore.fetchNotNullCachedResponse()
        val currentSegments = response.settings.experiments
        // A Left network error passes through unchanged. On Right, experiments whose mapping
        // returns null are dropped, so the list can be shorter than the response.
        return when (val result = fetchExperiments(oracleService)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                result.value.mapNotNull { experiment ->
                    ExperimentMapper.toExperiment(experiment, currentSegments)
                },
            )
        }
    }

    override suspend fun postSegments(
        segmentsMap: Map<String, Int>,
    ): Either<NetworkError<ErrorResponse>, OracleResponse>? {
        // A ParseException during the post becomes null, separate from a Left network error, so
        // callers see three outcomes.
        return try {
            postExperiments(oracleService, segmentsMap)
        } catch (e: `ExperimentsUseCaseImpl$ParseException`) {
            null
        }
    }
}
