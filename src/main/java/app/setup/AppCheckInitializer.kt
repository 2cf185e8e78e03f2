/*
 * Initializes the default Firebase app and installs the Play Integrity App Check provider when
 * syncPrices is called. A thrown exception becomes an INITIALIZATION/SETUP failure, is logged to
 * the event listener, and is returned in the Either.
 */
package app.setup

import app.export2.EventListener
import android.content.Context
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.FirebaseApp
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import errors.Result2.Category
import errors.Result2.Code
import functional.Either
import functional.runCatching
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

class AppCheckInitializer(
    private val context: Context,
    private val eventLogger: EventListener
) : RewardPriceSource {

    override suspend fun syncPrices(): Either<Result2, Unit> = runCatching { installProvider() }
        .mapFailure(Code.INITIALIZATION, Category.SETUP)
        .logFailure(eventLogger)

    private fun installProvider() {
        // Runs first so that getInstance below has a default app to resolve.
        FirebaseApp.initializeApp(context)
        val appCheck = FirebaseAppCheck.getInstance()
        appCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
    }
}
