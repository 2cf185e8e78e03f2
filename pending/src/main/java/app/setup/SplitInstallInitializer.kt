package app.setup


import app.export2.EventListener
import android.content.Context
import app.error.ErrorFactory
import app.error.ErrorUtils
import app.result.Result
import functional.Either
import functional.runCatching
import split.SplitLoader
import util.RandomUtils

/**
 * Initializer that runs the split install setup for the application context
 */
class SplitInstallInitializer(
    private val context: Context,
    private val eventLogger: EventListener
) : Initializer {
    
    override suspend fun run(): Either<Result, Unit> {
        return ErrorFactory.handle(
            ErrorUtils.mapFailure(
                runCatching {
                    SplitLoader.install(context, RandomUtils.xorChars(1833, ""))
                },
                Result.Code.INITIALIZATION,
                Result.Category.STARTUP
            ),
            eventLogger
        )
    }
    
    companion object
}
