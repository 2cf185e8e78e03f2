/*
 * Initializes the Fresco image pipeline with downsampling enabled. Any exception thrown during
 * initialization is turned into an UNKNOWN, UNEXPECTED Result2, logged to the event listener and
 * returned.
 */
package app.setup

import app.export2.EventListener
import android.content.Context

import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import functional.Either
import functional.runCatching
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig

class FrescoInitializer(
                        private val context: Context,
                        private val eventLogger: EventListener
) : RewardPriceSource {
    override suspend fun syncPrices(): Either<Result2, Unit> {
        return runCatching {
            val builder = ImagePipelineConfig.newBuilder(context)
            // Downsampling lets the pipeline decode large images at a reduced size, which lowers
            // memory use.
            builder.setDownsampleEnabled(true)
            Fresco.initialize(context, builder.build())
        }.mapFailure(Result2.Code.UNKNOWN, Result2.Category.UNEXPECTED).logFailure(eventLogger)
    }
}
