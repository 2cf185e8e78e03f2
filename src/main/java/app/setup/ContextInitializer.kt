/*
 * Loads a native AudioGraph resource during setup and reports load failures to the event listener
 * as failed AdEvents. Failures can come from two places: an exception thrown by load, or the
 * listener's onError callback. Both paths go through reportError. syncPrices returns Right in
 * every case, so a failed load never stops the caller.
 */
package app.setup

import app.export2.EventListener
import app.export2.AdEvent
import android.content.Context

import errors.Result2
import functional.Either
import libloader.AudioGraph
import util.StringDecoder

class ContextInitializer(
                         private val eventLogger: EventListener,
                         private val context: Context
) : RewardPriceSource {
    private val listener = object : AudioGraph.Listener {
        override fun onSuccess() {
            // Nothing to do once loaded
        }

        // Asynchronous load failures are reported the same way as the exception thrown
        // synchronously in syncPrices.
        override fun onError(error: Throwable?) { reportError(eventLogger, error) }
    }

    override suspend fun syncPrices(): Either<Result2, Unit> {
        try {
            AudioGraph.load(context, StringDecoder.decode("", 101), listener)
        } catch (e: Exception) {
            reportError(eventLogger, e)
        }
        // Reached after both success and a caught exception, so callers cannot tell whether the
        // load worked from this value.
        return Either.Right(Unit)
    }

    private fun reportError(eventLogger: EventListener, error: Throwable?) {
        eventLogger.onEvent(
                AdEvent.Failed(
                        Result2(
                                error ?: IllegalStateException(defaultErrorMessage()),
                                Result2.Code.UNKNOWN,
                                Result2.Category.UNEXPECTED
                        )
                )
        )
    }

    private fun defaultErrorMessage() = StringDecoder.decode("", 105)

    companion object
}
