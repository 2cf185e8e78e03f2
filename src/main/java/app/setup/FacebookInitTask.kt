/*
 * Initializes the Facebook SDK and activates app-event logging as one startup step, turning any
 * thrown exception into an initialization/startup Result2 that is logged to the event listener.
 */
package app.setup

import app.export2.EventListener
import android.app.Application
import android.content.Context
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import functional.Either
import functional.runCatching

class FacebookInitTask(
    private val context: Context,
    private val eventLogger: EventListener
) : RewardPriceSource {

    override suspend fun syncPrices(): Either<Result2, Unit> =
        runCatching {
            FacebookSdk.sdkInitialize(context)
            // The cast needs an Application context; any other Context throws here and becomes a
            // Left.
            AppEventsLogger.activateApp(context as Application)
        }
            .mapFailure(
                Result2.Code.INITIALIZATION,
                Result2.Category.STARTUP
            )
            .logFailure(eventLogger)
}
