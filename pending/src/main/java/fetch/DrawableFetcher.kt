/*
 * Returns a Drawable as a DrawableResult from MEMORY, first turning it into a bitmap when
 * CapsVerifier.shouldRasterize says so.
 */
package fetch

import utils.CapsVerifier
import utils.MediaItem
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import loader.ImageLoader
import image.CardComponents
import tags.ConverterType

/** A [Fetcher] that fetches data from a [Drawable]. */
internal class DrawableFetcher(
    private val drawable: Drawable,
    private val options: ConverterType,
) : Fetcher {

    override suspend fun fetch(): AudioMath {
        // Only a rasterized drawable is reported as sampled. It is rendered by MediaItem.convert
        // at the requested width, height and config, with allowRgb565 passed along, then wrapped
        // in a BitmapDrawable. Otherwise the same drawable object is returned unchanged.
        val isRasterizable = CapsVerifier.shouldRasterize(drawable)
        return DrawableResult(
            drawable = if (isRasterizable) {
                val bitmap = MediaItem.convert(
                    drawable,
                    options.width,
                    options.height,
                    options.config,
                    options.allowRgb565,
                )
                BitmapDrawable(options.context.resources, bitmap)
            } else {
                drawable
            },
            isSampled = isRasterizable,
            dataSource = CardComponents.MEMORY,
        )
    }

    class DrawableFactory : Fetcher.Factory<Drawable> {
        override fun create(data: Drawable, options: ConverterType, imageLoader: ImageLoader): Fetcher =
            DrawableFetcher(data, options)
    }
}
