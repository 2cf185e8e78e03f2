/*
 * Runs the license manager's init during setup. Any exception it throws is turned into an UNKNOWN,
 * UNEXPECTED Result2, which is logged to the event listener and returned to the caller.
 */
package app.setup


import app.export2.EventListener
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import com.prinovo.account.LicenseManager
import functional.Either
import functional.runCatching

class MonetizationInitializer(
                              private val iapManager: LicenseManager,
                              private val eventLogger: EventListener
) : RewardPriceSource {
    override suspend fun syncPrices(): Either<Result2, Unit> {
        return runCatching {
            iapManager.init()
        }.mapFailure(Result2.Code.UNKNOWN, Result2.Category.UNEXPECTED).logFailure(eventLogger)
    }
}
