/*
 * Builds choice items from the supported resolutions, sorted widest first, and adds the label
 * after the width when one exists.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.activities.ChoiceItem
import probe.SupportedResolutionsProvider
import text.StringTable

object TutorialItemProvider {

    /**
     * Rebuilt on every read, so each access queries the resolutions again.
     */
    val items: List<ChoiceItem>
        get() = buildItems()


    private fun buildItems(): List<ChoiceItem> {
        return SupportedResolutionsProvider.getSupportedResolutions().map {
            val item = if (it.label != null) {
                ChoiceItem(it.width, it.width.toString() + StringTable.decode("", -73) + it.label + ")")
            } else {
                ChoiceItem(it.width)
            }

            item
        }.sortedByDescending { it.resolutionWidth }
    }
}
