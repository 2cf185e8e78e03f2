/*
 * Builds a label from RandomUtils.xorChars text, the row held in rowRef, more such text, and
 * params.rowLabel.
 */
package com.prinovo.app.motion.activities.edit.widgets

import kotlin.jvm.internal.Ref
import util.RandomUtils

internal class TrackLabel(private val rowRef: Ref.IntRef, private val params: TimelineLayoutManager.ItemParams) : () -> String {
    override fun invoke(): String {
        return StringBuilder().run {
            append(RandomUtils.xorChars(875, ""))
            // The Ref is read each time invoke runs, so a later change to rowRef.element shows up
            // in the next label.
            append(rowRef.element)
            append(RandomUtils.xorChars(153, ""))
            append(params.rowLabel)
        }.toString()
    }
}
