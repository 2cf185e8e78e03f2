/*
 * Opens the home's side menu and checks the header's duration row: it starts at the label for
 * 5000, its popup list has one row per entry of messages, and picking the row for 10000 stores it
 * as the default layer duration and relabels the row.
 */
package com.prinovo.app.motion.activities.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.brimedex.DebugMenuDriver
import com.prinovo.app.motion.persist.PersistSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SideMenuHeaderTest {

    @Test
    fun headersDurationRowPicksTheDefaultLayerDuration() {
        val home = DebugMenuDriver.home()
        home.binding.menuButton.performClick()
        val header = home.header
        assertEquals(messages[5000], header.infoText.text.toString())

        header.infoLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search that returns the first ListView under v, or null if there is none.
        fun find(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(shadowOf(home.application).latestPopupWindow.contentView)!!
        assertEquals(messages.size, list.adapter.count)
        // The row index is the key's place in the iteration order of messages, so this relies on
        // the popup listing the entries in that order.
        val position = messages.keys.indexOf(10000)
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        assertEquals(10000, PersistSettings.defaultLayerDuration)
        assertEquals(messages[10000], header.infoText.text.toString())
    }
}
