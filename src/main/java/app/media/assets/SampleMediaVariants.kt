/*
 * Expands every source into four sized refs in source order: square, 4:3, 16:9 landscape and 9:16
 * portrait, so three sources give twelve refs.
 */
package app.media.assets

internal object SampleMediaVariants : () -> List<MediaSourceRef> {
    override fun invoke(): List<MediaSourceRef> =
        SampleMedia.sources!!.flatMap { source ->
            listOf(

                source.createVariant(1080, 1080), // 1:1
                source.createVariant(1440, 1080), // 4:3
                source.createVariant(1920, 1080), // 16:9
                source.createVariant(1080, 1920), // 9:16
            )
        }
}
