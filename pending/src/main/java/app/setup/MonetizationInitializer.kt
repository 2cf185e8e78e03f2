package app.setup

import app.export2.AnalyticsTracker
import apperror.Result2
import com.prinovo.account.LicenseManager
import errorhandling.handle
import errorhandling.wrap
import functional.Either
import functional.runCatching

class MonetizationInitializer(
                              private val iapManager: LicenseManager,
                              private val eventLogger: AnalyticsTracker.EventLogger
) : RewardPriceSource {
    override suspend fun syncPrices(): Either<Result2, Unit> {
        return runCatching {
            iapManager.init()
        }.wrap(Result2.Code.UNKNOWN, Result2.Category.UNEXPECTED).handle(eventLogger)
    }
}
