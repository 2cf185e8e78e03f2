package media.model

import time.Range2

data class FMAnimatedItem(
    override val id: Identifier.Id,
    val asset: MediaAsset,
    val portionTimeRange: Range2<Any>,
    val speed: playback.PlaybackSpeed,
) : VisualItem()
