/*
 * Runs SessionUpdateAction, which is itself a () -> Unit and so passes straight to runCatching. A
 * throw is mapped to a USAGE_COUNT/STARTUP failure and logged via eventLogger.
 */
package app.setup


import app.export2.EventListener
import errors.Result2
import reporting.logFailure
import reporting.mapFailure
import functional.Either
import functional.runCatching

/**
 * Session tracking initializer that updates session metrics
 */
class UsageCountInitializer(
    private val eventLogger: EventListener
) : RewardPriceSource {
    
    override suspend fun syncPrices(): Either<Result2, Unit> {
        return runCatching(SessionUpdateAction)
            .mapFailure(Result2.Code.USAGE_COUNT, Result2.Category.STARTUP)
            .logFailure(eventLogger)
    }
    
    companion object
}
