package app.setup

import android.content.Context
import app.export2.AnalyticsTracker
import apperror.Result2
import errorhandling.handle
import errorhandling.wrap
import functional.Either
import functional.runCatching
import imageconfig.PipelineConfig
import imageloading.ImageLoader

class FrescoInitializer(
                        private val context: Context,
                        private val eventLogger: AnalyticsTracker.EventLogger
) : RewardPriceSource {
    override suspend fun syncPrices(): Either<Result2, Unit> {
        return runCatching {
            val builder = PipelineConfig.create(context)
            builder.setEnabled(true)
            ImageLoader.initialize(context, builder.build())
        }.wrap(Result2.Code.UNKNOWN, Result2.Category.UNEXPECTED).handle(eventLogger)
    }
}
