/*
 * Builds an ImageProvider from CardComponents, passing maxSize and a loader that decodes each uri
 * through BitmapLoader with this context.
 */
package app.scope

import android.content.Context
import app.geometry.Resolution
import app.graphics.ImageProvider
import app.imaging.BitmapLoader

object ImageTextureFactory {
    fun create(context: Context, maxSize: Resolution): ImageProvider = CardComponents(
        maxSize,
        { uri, size -> BitmapLoader.loadBitmap(context, uri, size) }
    )
}
