/*
 * Wraps a given Bitmap in a BitmapDrawable built with the context's resources and reports it as
 * unsampled and from MEMORY; the factory accepts every Bitmap.
 */
package fetch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import loader.ImageLoader
import image.CardComponents
import tags.ConverterType

/** A [Fetcher] that fetches data from a [Bitmap]. */
internal class BitmapFetcher(
    private val bitmap: Bitmap,
    private val options: ConverterType,
) : Fetcher {

    /**
     * isSampled is false because the bitmap is used as it is, with no conversion to a requested
     * size.
     */
    override suspend fun fetch(): AudioMath = DrawableResult(
        drawable = BitmapDrawable(options.context.resources,bitmap),
        isSampled = false,
        dataSource = CardComponents.MEMORY,
    )

    class BitmapFactory2 : Fetcher.Factory<Bitmap> {
        override fun create(data: Bitmap, options: ConverterType, imageLoader: ImageLoader): Fetcher =
            BitmapFetcher(data, options)
    }
}
