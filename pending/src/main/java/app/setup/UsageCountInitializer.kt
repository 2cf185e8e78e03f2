package app.setup


import app.export2.EventListener
import app.error.ErrorFactory
import app.error.ErrorUtils
import app.result.Result
import functional.Either
import functional.runCatching

/**
 * Session tracking initializer that updates session metrics
 */
class UsageCountInitializer(
    private val eventLogger: EventListener
) : Initializer {
    
    override suspend fun run(): Either<Result, Unit> {
        return ErrorFactory.handle(
            ErrorUtils.mapFailure(
                runCatching(SessionUpdateAction),
                Result.Code.USAGE_COUNT,
                Result.Category.STARTUP
            ),
            eventLogger
        )
    }
    
    companion object
}
