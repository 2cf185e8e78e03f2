package app.setup

import android.content.Context
import app.export2.AnalyticsTracker
import appcheck.AppCheckProvider
import com.google.firebase.FirebaseApp
import errors.Result2
import errors.Result2.Category
import errors.Result2.Code
import functional.Either
import functional.runCatching
import providers.ProviderFactory
import reporting.ErrorFactory
import reporting.ErrorUtils

class AppCheckInitializer(
    private val context: Context,
    private val eventLogger: AnalyticsTracker.EventListener
) : Initializer {

    override suspend fun run(): Either<Result2, Unit> = ErrorFactory.reportResult(
        ErrorUtils.mapFailure(
            runCatching { installProvider() },
            Code.INITIALIZATION,
            Category.SETUP
        ),
        eventLogger,
    )

    private fun installProvider() {
        FirebaseApp.initializeApp(context)
        val appCheck = AppCheckProvider.getInstance()
        appCheck.installProvider(
            ProviderFactory.create()
        )
    }
}
