/*
 * Handles a sort selection by saving the matching sort order, setting the options label to that
 * order's text and refreshing the font list.
 */
package com.prinovo.app.motion.activities

import app.ui.binding.OptionsBinding
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.PersistSettings.FontSortOrder

internal class SortOrderListener(
    private val options: OptionsBinding,
    private val activity: FontBrowserActivity
) : Function1<Int, Unit> {
    private fun onSortOrderSelected(position: Int): Unit {
        // Position 0 gives NAME and 1 gives RECENT; any other position, such as 2 or -1, falls
        // back to NAME.
        PersistSettings.fontSorting = if (position == 0) FontSortOrder.NAME else if (position == 1) FontSortOrder.RECENT else FontSortOrder.NAME
        options.thirdLabel.setText(
            when (PersistSettings.fontSorting) {
                FontSortOrder.NAME -> 2132020106
                FontSortOrder.RECENT -> 2132020101
                else -> throw IllegalStateException()
            }
        )
        activity.refreshFromSearch()
    }

    public override fun invoke(position: Int): Unit {
        onSortOrderSelected(position)
    }
}
