package app.setup

import android.content.Context
import app.export2.AnalyticsTracker
import apperror.Result2
import functional.Either
import libloader.AudioGraph
import util.StringDecoder

class ContextInitializer(
                         private val eventLogger: AnalyticsTracker.EventLogger,
                         private val context: Context
) : RewardPriceSource {
    private val listener = object : AudioGraph.Listener {
        override fun onSuccess() {
            // Nothing to do once loaded
        }

        override fun onError(error: Throwable?) { reportError(eventLogger, error) }
    }

    override suspend fun syncPrices(): Either<Result2, Unit> {
        try {
            AudioGraph.load(context, StringDecoder.decode("", 101), listener)
        } catch (e: Exception) {
            reportError(eventLogger, e)
        }
        return Either.Right(Unit)
    }

    private fun reportError(eventLogger: AnalyticsTracker.EventLogger, error: Throwable?) {
        eventLogger.onEvent(
                AnalyticsTracker.AdEvent.Failed(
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
