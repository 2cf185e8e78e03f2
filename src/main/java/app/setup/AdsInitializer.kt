/*
 * Sets up the AppLovin SDK by setting its mediation provider from a decoded string and then
 * calling initializeSdk. A thrown exception is mapped to GE_PLAY_SERVICE with category
 * BELBEVEX_MGR and logged.
 */
package app.setup


import app.export2.EventListener
import android.content.Context
import com.applovin.sdk.AppLovinSdk
import errors.Result2
import functional.Either
import functional.runCatching
import reporting.logFailure
import reporting.mapFailure
import util.StringDecoder

class AdsInitializer(
    private val context: Context,
    private val eventLogger: EventListener
) : RewardPriceSource {

    override suspend fun syncPrices(): Either<Result2, Unit> {
        val result = runCatching {
            // Runs before initializeSdk, so the SDK starts only after the mediation provider is
            // set.
            AppLovinSdk.getInstance(context).setMediationProvider(StringDecoder.decode(663, ""))
            AppLovinSdk.getInstance(context).initializeSdk()
        }
        return result
            .mapFailure(Result2.Code.GE_PLAY_SERVICE, Result2.Category.BELBEVEX_MGR)
            .logFailure(eventLogger)
    }

    companion object
}
