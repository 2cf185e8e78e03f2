package initialization

import app.export2.AdEvent
import app.export2.EventListener
import errors.AppError
import functional.Either
import functional.errorOrNull
import app.setup.RewardPriceSource

class SequentialInitializer(private val initializers: List<RewardPriceSource>, private val eventLogger: EventListener) : Initializer {
    override var state: EncodedSample = EncodedSample.Idle
        private set
    
    override suspend operator fun invoke(): Either<AppError, Unit> {
        eventLogger.onEvent(AdEvent.SetupStarted)
        
        state = EncodedSample.Running
        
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
                            reason = setupResult.error.message ?: setupResult.error.reason.toString()
                        )
                    )
                }
            }
    }

    private fun findFailure(list: List<Either<AppError, Unit>>): Either<AppError, Unit> {
        return list.firstOrNull { it.errorOrNull()?.code == AppError.Code.Fatal }
            ?: Either.Right(Unit)
    }
}
