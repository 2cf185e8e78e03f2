/*
 * Visual item tying an id and a media asset to a time range and a playback speed.
 */
package media.model

import app.time.TimeRange

data class FMAnimatedItem(
    override val id: Identifier.Id,
    val asset: MediaAsset,
    val portionTimeRange: TimeRange<Any>,
    val speed: playback.PlaybackSpeed,
) : VisualItem()
