package com.prinovo.app.motion.activities

import android.app.Activity
import android.os.Looper
import com.prinovo.app.motion.fonts.FontFace
import com.prinovo.app.motion.fonts.FontRegistry
import codec.StringCodec
import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import common.AppDirs
import org.robolectric.shadows.ShadowDialog
import app.ui.binding.OptionsBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FontBrowserActivityTest {

    @Test
    fun listsTheDeviceFontsAndReturnsThePickedOne() {
        val activity = Robolectric.buildActivity(FontBrowserActivity::class.java).setup().get()
        val list = FontBrowserActivity.getBinding(activity).recyclerView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)

        // Every weight and slope of the device's families, sorted by name
        val names = (0 until list.adapter!!.itemCount).map { position ->
            val holder = list.adapter!!.createViewHolder(list, 0) as FontListAdapter.FontViewHolder
            list.adapter!!.bindViewHolder(holder, position)
            holder.binding.name.text.toString()
        }
        val expected = FontRegistry.getAllFamilies().flatMap { f -> f.variants.map { FontRegistry.getDisplayName(FontFace(f, it)) } }
        assertEquals(expected.sortedBy { it.lowercase() }, names)

        // Picking "serif 700" hands it back once its typeface has loaded
        val position = names.indexOf("serif 700")
        val row = list.findViewHolderForAdapterPosition(position)?.itemView
            ?: (list.adapter!!.createViewHolder(list, 0).also { list.adapter!!.bindViewHolder(it, position) }).itemView
        row.performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Read under the key the text editor reads; the font is written as FontFace writes it
        val serif = FontRegistry.getAllFamilies().first { it.name == "serif" }
        val expectedFace = FontFace(serif, serif.variants.first { it.weight == 700 && !it.italic })
        assertEquals(expectedFace.toString(), shadowOf(activity).resultIntent.getStringExtra(StringCodec.decode(6, "")))
    }

    @Test
    fun sortMenuInTheDrawerReordersTheList() {
        val activity = Robolectric.buildActivity(FontBrowserActivity::class.java).setup().get()
        val binding = FontBrowserActivity.getBinding(activity)
        val options = OptionsBinding.bind(binding.navigationView.getHeaderView(0))

        fun firstName(): String {
            val adapter = binding.recyclerView.adapter!!
            val holder = adapter.createViewHolder(binding.recyclerView, 0) as FontListAdapter.FontViewHolder
            adapter.bindViewHolder(holder, 0)
            return holder.binding.name.text.toString()
        }
        assertEquals("casual", firstName())

        // The sort label opens the menu; its second item sorts by recency
        options.thirdLabel.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val menu = popup.contentView as ListView
        menu.performItemClick(null, 1, menu.adapter.getItemId(1))

        assertFalse(popup.isShowing)
        assertEquals(PersistSettings.FontSortOrder.RECENT, PersistSettings.fontSorting)
        assertEquals(activity.getString(R.string.sort_by_recency), options.thirdLabel.text.toString())
        // The device's families keep the registry's order
        assertEquals(FontRegistry.getDisplayName(FontRegistry.getDefaultFont()), firstName())
    }

    @Test
    fun deletingTheLastImportedFontRemovesItsRowAndHidesTheImportedFilter() {
        val app = RuntimeEnvironment.getApplication()
        val file = AppDirs.fontDir(app).resolve("Mine.ttf")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(64))
        FontRegistry.scanLocalFonts()
        val activity = Robolectric.buildActivity(FontBrowserActivity::class.java).setup().get()
        val binding = FontBrowserActivity.getBinding(activity)
        val options = OptionsBinding.bind(binding.navigationView.getHeaderView(0))
        assertEquals(View.VISIBLE, options.fourthCheckBox.visibility)

        val adapter = binding.recyclerView.adapter!!
        val count = adapter.itemCount
        val rows = (0 until count).map { position ->
            (adapter.createViewHolder(binding.recyclerView, 0) as FontListAdapter.FontViewHolder).also { adapter.bindViewHolder(it, position) }
        }
        val mine = rows.single { it.binding.name.text.toString() == "Mine" }
        // Only the imported font can be deleted
        assertEquals(listOf(mine), rows.filter { it.binding.editButton.visibility == View.VISIBLE })

        mine.binding.editButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(file.exists())
        assertEquals(count - 1, adapter.itemCount)
        assertEquals(0, FontRegistry.importedFontCount())
        assertEquals(View.GONE, options.fourthCheckBox.visibility)
    }
}
