/*
 * Turns each image id into an ASSET source, then adds a PLACEHOLDER source for each entry of
 * SampleMedia.empty; that list is empty, so only asset sources result.
 */
package app.media.assets

import text.StringTable

internal object SampleMediaSources : () -> List<MediaSource> {
    override fun invoke(): List<MediaSource> {
        val images = SampleMedia.imageIds!!.map {
            MediaSource(SourceKind.ASSET, it, StringTable.decode("", 4))
        }
        val placeholders = SampleMedia.empty.map {
            MediaSource(SourceKind.PLACEHOLDER, it, StringTable.decode("umach'#", 3))
        }
        return images + placeholders
    }
}
