/*
 * Handles a watermark menu choice. The remove option logs the project name state and opens the
 * removal screen. The leading and trailing options store the position in persisted settings and
 * redraw the watermark.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.persist.PersistSettings
import events.EditorEvent
import watermark.WatermarkOption
import watermark.WatermarkOptionListener

class WatermarkPositionListener(private val host: EditActivity) : WatermarkOptionListener {
    override fun onOptionSelected(option: WatermarkOption) {
        when (option) {
            WatermarkOption.REMOVE -> {
                host.getEventLogger().onEvent(EditorEvent.ProjectNameState(host.getProjectInfo()))
                host.openWatermarkRemoval()
            }
            // The position is written and redrawn only when it differs from the stored one, so
            // picking the current position does nothing. Options other than these three fall to
            // the empty branch.
            WatermarkOption.TRAILING -> if (PersistSettings.wmPosition != PersistSettings.WatermarkPosition.TRAILING) {
                PersistSettings.wmPosition = PersistSettings.WatermarkPosition.TRAILING
                host.refreshWatermark()
            }
            WatermarkOption.LEADING -> if (PersistSettings.wmPosition != PersistSettings.WatermarkPosition.LEADING) {
                PersistSettings.wmPosition = PersistSettings.WatermarkPosition.LEADING
                host.refreshWatermark()
            }
            else -> {
            }
        }
    }

}
