/*
 * Holds one immutable snapshot of the import preview screen: its media list, optional selected
 * index, timeline controllers, and tooltip and dialog flags.
 */
package com.prinovo.template.importpreview.ui

import android.net.Uri
import app.media.PreviewMedia
import app.timeline3.HighlightTimelineController
import app.timeline3.TrimTimelineController

/**
 * Fields with defaults may be omitted at construction, and copy() produces updated snapshots.
 */
data class ImportPreviewState2(
  val projectMedia: List<PreviewMedia>,
  val selectedMediaIndex: Int?,
  val player: HighlightTimelineController,
  val showReplaceMediaTooltip: Boolean,
  val showNextConfirmationDialog: Boolean,
  val showCropTooltip: Boolean = false,
  val trimmingUri: Uri? = null,
  val trimState: TrimTimelineController? = null,
  val showReplacedTooltip: Boolean = false,
)
