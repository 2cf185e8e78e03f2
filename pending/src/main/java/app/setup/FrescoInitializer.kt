package app.setup

import app.export2.EventListener
import android.content.Context

import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import functional.Either
import functional.runCatching
import imageconfig.PipelineConfig
import imageloading.ImageLoader

class FrescoInitializer(
                        private val context: Context,
                        private val eventLogger: EventListener
) : RewardPriceSource {
    override suspend fun syncPrices(): Either<Result2, Unit> {
        return runCatching {
            val builder = PipelineConfig.create(context)
            builder.setEnabled(true)
            ImageLoader.initialize(context, builder.build())
        }.mapFailure(Result2.Code.UNKNOWN, Result2.Category.UNEXPECTED).logFailure(eventLogger)
    }
}
