/*
 * Screen state is a sealed hierarchy with a single case, a data class, so two snapshots with equal
 * fields compare equal.
 */
package com.prinovo.template.importpreview.ui

import android.net.Uri
import app.media.PreviewMedia
import app.timeline3.HighlightTimelineController
import app.timeline3.TrimTimelineController

/** What the import preview's screen shows, mapped from the view model's [ImportPreviewState2]. */
sealed class ConverterType {
    /**
     * selectedMediaIndex, trimmingUri and videoTrimState may be null, and only showReplacedTooltip
     * has a default, false, so every other field must be passed on construction.
     */
    data class ElementSnapshot(
        val projectMedia: List<PreviewMedia>,
        val selectedMediaIndex: Int?,
        val templateTimelineRowState: HighlightTimelineController,
        val showReplaceMediaTooltip: Boolean,
        val showCropTooltip: Boolean,
        val trimmingUri: Uri?,
        val videoTrimState: TrimTimelineController?,
        val showReplacedTooltip: Boolean = false,
    ) : ConverterType()
}
