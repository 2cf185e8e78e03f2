/*
 * Loads a native library through Play Core's SplitInstallHelper.loadLibrary using the given
 * context, with the library name produced by RandomUtils.xorChars. Any exception is mapped to an
 * INITIALIZATION/STARTUP Result2 failure and logged to eventLogger; otherwise the result is
 * Right(Unit).
 */
package app.setup


import app.export2.EventListener
import android.content.Context
import com.google.android.play.core.splitinstall.SplitInstallHelper
import errors.Result2
import reporting.logFailure
import reporting.mapFailure
import functional.Either
import functional.runCatching
import util.RandomUtils

/**
 * Initializer that runs the split install setup for the application context
 */
class SplitInstallInitializer(
    private val context: Context,
    private val eventLogger: EventListener
) : RewardPriceSource {
    
    override suspend fun syncPrices(): Either<Result2, Unit> {
        return runCatching {
                    SplitInstallHelper.loadLibrary(context, RandomUtils.xorChars(1833, ""))
                }
            .mapFailure(Result2.Code.INITIALIZATION, Result2.Category.STARTUP)
            .logFailure(eventLogger)
    }
    
    companion object
}
