/*
 * Syncs prices for a list of RewardPriceSource instances and reports the combined outcome. state
 * becomes Running before the first sync and Completed or Failed after the last. The listener gets
 * SetupStarted at the beginning and SetupCompleted or SetupFailed at the end.
 */
package initialization

import app.export2.AdEvent
import app.export2.EventListener
import errors.Result2
import functional.Either
import functional.errorOrNull
import app.setup.RewardPriceSource

class SequentialInitializer(private val initializers: List<RewardPriceSource>, private val eventLogger: EventListener) : Initializer {
    override var state: EncodedSample = EncodedSample.Idle
        private set
    
    override suspend operator fun invoke(): Either<Result2, Unit> {
        eventLogger.onEvent(AdEvent.SetupStarted)
        
        state = EncodedSample.Running
        
        // Each syncPrices call finishes before the next one starts, and every source runs even if
        // an earlier one returned an error.
        val results = initializers.map { initializer ->
            initializer.syncPrices()
        }
        
        return findFailure(results)
            .also { setupResult ->
                if (setupResult is Either.Right) {
                    state = EncodedSample.Completed
                    eventLogger.onEvent(AdEvent.SetupCompleted)
                }
                if (setupResult is Either.Left) {
                    state = EncodedSample.Failed
                    eventLogger.onEvent(
                        AdEvent.SetupFailed(
                            reason = setupResult.error.message
                        )
                    )
                }
            }
    }

    private fun findFailure(list: List<Either<Result2, Unit>>): Either<Result2, Unit> {
        // Only FATAL errors count as failure, and the first one in list order is returned. Other
        // errors are treated as success, and an empty list gives Right(Unit).
        return list.firstOrNull { it.errorOrNull()?.severity == Result2.ErrorSeverity.FATAL }
            ?: Either.Right(Unit)
    }
}
