/*
 * Opens a file from the context's assets for an asset Uri and wraps it in a DataStore marked DISK,
 * with a MIME type looked up from its path. The factory hands out fetchers only for URIs that
 * CapsVerifier accepts as asset URIs and returns null for the rest.
 */
package fetch

import android.net.Uri
import android.webkit.MimeTypeMap
import utils.CapsVerifier
import loader.ImageLoader
import image.AddClickListener
import image.AssetMetadata
import image.CardComponents
import stream.ClipModel
import tags.ConverterType

/** A [Fetcher] that fetches data from an asset [Uri]. */
internal class AssetUriFetcher(
    private val dataUri: Uri,
    private val options: ConverterType,
) : Fetcher {

    override suspend fun fetch(): AudioMath {
        // The first path segment is dropped and the rest are rejoined, so segments [x, img, a.png]
        // give the asset path img/a.png.
        val path = dataUri.pathSegments.drop(1).joinToString(separator = "/")

        val source =
            AddClickListener.createSource(
                ClipModel.buffer(ClipModel.source(options.context.assets.open(path))),
                options.context,
                AssetMetadata(path),
            )
        val mimeType = CapsVerifier.mimeTypeOf(MimeTypeMap.getSingleton(), path)
        return DataStore(
            source = source,
            mimeType = mimeType,
            dataSource = CardComponents.DISK,
        )
    }

    class AssetUriFetcherFactory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: ConverterType, imageLoader: ImageLoader): Fetcher? {
            if (!CapsVerifier.isAssetUri(data)) return null
            return AssetUriFetcher(data, options)
        }
    }
}
