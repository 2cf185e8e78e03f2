/*
 * Starts font loading, then initializes visual effects and live shapes, all within one runCatching
 * block. If any step throws, the remaining steps are skipped, and the error is mapped to
 * GE_PLAY_SERVICE with category BELBEVEX_MGR and reported to the event listener.
 */
package app.setup


import app.export2.EventListener
import android.content.Context
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.fonts.FontRegistry
import com.prinovo.app.motion.scene.liveshape.initLiveShapes
import com.prinovo.app.motion.scene.visualeffect.initVisualEffects
import errors.Result2
import functional.Either
import functional.runCatching
import reporting.logFailure
import reporting.mapFailure
import text.StringTable

class EffectsInitializer(
    private val context: Context,
    private val iapManager: LicenseManager,
    private val eventLogger: EventListener
) : RewardPriceSource {

    override suspend fun syncPrices(): Either<Result2, Unit> = runCatching {
        FontRegistry.startLoading()
        val visualEffectsParam = StringTable.decode("", 6)
        // Only the visual effects initializer receives the license manager.
        initVisualEffects(context, visualEffectsParam, iapManager)
        initLiveShapes(context, StringTable.decode("", -34))
    }.mapFailure(Result2.Code.GE_PLAY_SERVICE, Result2.Category.BELBEVEX_MGR).logFailure(eventLogger)

    companion object
}
