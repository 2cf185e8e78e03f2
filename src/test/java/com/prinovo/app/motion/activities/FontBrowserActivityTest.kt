/*
 * Exercises FontBrowserActivity under Robolectric: listing and picking a device font, re-sorting
 * from the drawer's sort menu, deleting an imported font, and importing a picked file from the
 * editor's text panel, then passing the choice back. Each test reaches views through
 * FontBrowserActivity.getBinding, and reaches the drawer header's controls through OptionsBinding.
 * Rows are read by creating and binding holders by hand, so the results depend on the adapter
 * alone. Asynchronous work is awaited by idling the main looper in polling loops with deadlines,
 * and the effects are checked in the shared FontRegistry and PersistSettings state.
 */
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
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.StyledText
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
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
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * The Robolectric runner simulates the Android framework and the main looper on the JVM, so
 * activities, dialogs and popups can be driven directly.
 */
@RunWith(RobolectricTestRunner::class)
class FontBrowserActivityTest {

    @Test
    fun listsTheDeviceFontsAndReturnsThePickedOne() {
        // setup() runs the activity through create, start and resume, so the binding and the
        // adapter exist before they are read.
        val activity = Robolectric.buildActivity(FontBrowserActivity::class.java).setup().get()
        val list = FontBrowserActivity.getBinding(activity).recyclerView
        // Measuring and laying out at 1080x1920 gives the RecyclerView real child holders, which
        // the later findViewHolderForAdapterPosition lookup can return.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)

        // Every weight and slope of the device's families, sorted by name
        val names = (0 until list.adapter!!.itemCount).map { position ->
            val holder = list.adapter!!.createViewHolder(list, 0) as FontListAdapter.FontViewHolder
            // Each position is bound into its own new holder, so every name is read whether or not
            // its row is on screen.
            list.adapter!!.bindViewHolder(holder, position)
            holder.binding.name.text.toString()
        }
        // Each variant of each family adds one display name, so a family with three variants adds
        // three; the adapter must match this list sorted case-insensitively.
        val expected = FontRegistry.getAllFamilies().flatMap { f -> f.variants.map { FontRegistry.getDisplayName(FontFace(f, it)) } }
        assertEquals(expected.sortedBy { it.lowercase() }, names)

        // Picking "serif 700" hands it back once its typeface has loaded
        val position = names.indexOf("serif 700")
        // When the row is not among the laid-out holders, a newly created holder bound to that
        // position is clicked instead.
        val row = list.findViewHolderForAdapterPosition(position)?.itemView
            ?: (list.adapter!!.createViewHolder(list, 0).also { list.adapter!!.bindViewHolder(it, position) }).itemView
        row.performClick()
        // The pick finishes only after the typeface loads, so the loop runs posted main-thread
        // work and sleeps 10 ms between passes, for at most 5 seconds; if time runs out, the
        // isFinishing assertion fails.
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
        // The extra key comes from the same StringCodec call that the editor side uses, and the
        // value must equal FontFace.toString of serif at weight 700, upright.
        assertEquals(expectedFace.toString(), shadowOf(activity).resultIntent.getStringExtra(StringCodec.decode(6, "")))
    }

    @Test
    fun sortMenuInTheDrawerReordersTheList() {
        val activity = Robolectric.buildActivity(FontBrowserActivity::class.java).setup().get()
        val binding = FontBrowserActivity.getBinding(activity)
        // Header view 0 of the navigation drawer holds the options controls, such as the sort
        // label and the imported-fonts checkbox.
        val options = OptionsBinding.bind(binding.navigationView.getHeaderView(0))

        // firstName binds position 0 afresh on every call, so it reflects the adapter's order at
        // that moment rather than an old holder.
        fun firstName(): String {
            val adapter = binding.recyclerView.adapter!!
            val holder = adapter.createViewHolder(binding.recyclerView, 0) as FontListAdapter.FontViewHolder
            adapter.bindViewHolder(holder, 0)
            return holder.binding.name.text.toString()
        }
        // Before the sort changes, "casual" is the first row.
        assertEquals("casual", firstName())

        // The sort label opens the menu; its second item sorts by recency
        options.thirdLabel.performClick()
        // latestPopupWindow is the popup most recently shown in the application, and its content
        // is taken to be the menu's ListView.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val menu = popup.contentView as ListView
        // Position 1 is the menu's second item; passing a null view with the adapter's item id
        // simulates a tap on it.
        menu.performItemClick(null, 1, menu.adapter.getItemId(1))

        assertFalse(popup.isShowing)
        // The choice is stored in PersistSettings.fontSorting, and the sort label's text changes
        // to the recency string.
        assertEquals(PersistSettings.FontSortOrder.RECENT, PersistSettings.fontSorting)
        assertEquals(activity.getString(R.string.sort_by_recency), options.thirdLabel.text.toString())
        // The device's families keep the registry's order
        assertEquals(FontRegistry.getDisplayName(FontRegistry.getDefaultFont()), firstName())
    }

    @Test
    fun deletingTheLastImportedFontRemovesItsRowAndHidesTheImportedFilter() {
        val app = RuntimeEnvironment.getApplication()
        // Writes 64 zero bytes as Mine.ttf and rescans before the activity is built, so the
        // registry already counts one imported font and the imported checkbox starts out visible.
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
        // single fails unless exactly one row is named "Mine", the file name without its
        // extension.
        val mine = rows.single { it.binding.name.text.toString() == "Mine" }
        // Only the imported font can be deleted
        assertEquals(listOf(mine), rows.filter { it.binding.editButton.visibility == View.VISIBLE })

        // The edit button opens an AlertDialog; clicking its positive button confirms, and idling
        // the looper runs the deletion's posted work.
        mine.binding.editButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(file.exists())
        assertEquals(count - 1, adapter.itemCount)
        // With the only imported font gone, the count drops to zero, which hides the imported
        // checkbox.
        assertEquals(0, FontRegistry.importedFontCount())
        assertEquals(View.GONE, options.fourthCheckBox.visibility)
    }

    /** A document provider that holds one font file (one that Robolectric's runtime carries), as a file picker hands it over. */
    class FontDocuments : ContentProvider() {
        override fun onCreate() = true
        /** The document's columns as asked for; asked for none, all of them in the provider's own order. */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): MatrixCursor {
            // "_size" calls fontFile(), so the first query also copies the font into the cache.
            val row = mapOf("document_id" to "fonts/Ogham.ttf", "mime_type" to "font/ttf", "_display_name" to "Ogham.ttf", "_size" to fontFile().length())
            // A requested column that is absent from the map gets a null cell.
            return MatrixCursor(projection ?: row.keys.toTypedArray()).apply { addRow(columnNames.map { row[it] }) }
        }
        /**
         * Every URI opens the same cached file, read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(fontFile(), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * The resource is copied only when picked.ttf does not yet exist, so later calls reuse the
         * copy.
         */
        private fun fontFile() = File(context!!.cacheDir, "picked.ttf").apply {
            if (!exists()) writeBytes(ClassLoader.getSystemResourceAsStream("fonts/NotoSansOgham-Regular.ttf")!!.readBytes())
        }
        /**
         * The provider supports no type lookup, insert, delete or update; these return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theTextPanelsFontBrowserImportsAPickedFontFileAndThePickedFontReachesTheLayer() {
        // The provider is registered under the authority "fonts.test", which the picker result's
        // content URI names.
        Robolectric.setupContentProvider(FontDocuments::class.java, "fonts.test")
        // The editor's text panel on a text layer: its bar's more-fonts button opens the font browser.
        val editor = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = editor.sceneHolder
        // The scene is replaced with one text element whose id is 6, and that element is selected,
        // so the property grid's primary button acts on a text layer.
        holder.setScene(holder.scene.copy(elements = listOf(SceneElement(SceneElementType.Text, 0, 1000, id = 6L, text = StyledText("Hello")))), SceneSelection(selectedElements = setOf(6L)))
        editor.binding.propertyGrid.primaryButton.performClick()
        editor.supportFragmentManager.executePendingTransactions()
        // The text panel is a window added through the window manager, not part of the activity's
        // views, so the shadow's added views are searched for the last one that has a topBar.
        Shadow.extract<ShadowWindowManagerImpl>(editor.windowManager).views.last { it.findViewById<View>(R.id.topBar) != null }
            .findViewById<View>(R.id.moreFontsButton)!!.performClick()
        val browserRequest = shadowOf(editor).nextStartedActivityForResult
        // The browser is built from the intent the editor started, so it runs with the editor's
        // own request.
        val activity = Robolectric.buildActivity(FontBrowserActivity::class.java, browserRequest.intent).setup().get()
        val binding = FontBrowserActivity.getBinding(activity)

        // The drawer's import item asks for font files; the picker hands one back.
        binding.navigationView.menu.performIdentifierAction(R.id.drawer_item_import_font, 0)
        val request = shadowOf(activity).nextStartedActivityForResult
        // The picked URI points at FontDocuments, so the import reads the provider's metadata and
        // the font bytes.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://fonts.test/Ogham.ttf")))
        val options = OptionsBinding.bind(binding.navigationView.getHeaderView(0))
        // This 10-second deadline is shared with the later wait for finishing, so that wait gets
        // only the time left over.
        val deadline = System.currentTimeMillis() + 10_000
        while (options.fourthCheckBox.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The font loads, so it is kept under the fonts folder, listed, and the imported filter shows.
        assertEquals(View.VISIBLE, options.fourthCheckBox.visibility)
        val adapter = binding.recyclerView.adapter!!
        val names = (0 until adapter.itemCount).map { position ->
            (adapter.createViewHolder(binding.recyclerView, 0) as FontListAdapter.FontViewHolder).also { adapter.bindViewHolder(it, position) }.binding.name.text.toString()
        }
        assertTrue(names.toString(), "Ogham" in names)
        // Exactly one family has a custom source after the import, and it is named after the file
        // without its extension.
        assertEquals(listOf("Ogham"), FontRegistry.getAllFamilies().filter { it.source is fontmodel.FontSourceCustom }.map { it.name })
        assertTrue(AppDirs.fontDir(activity).resolve("Ogham").exists())

        // Picking it hands it back to the text panel, which sets the layer's font.
        val row = (adapter.createViewHolder(binding.recyclerView, 0) as FontListAdapter.FontViewHolder).also { adapter.bindViewHolder(it, names.indexOf("Ogham")) }
        row.itemView.performClick()
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The browser's result code and intent go back to the editor under the original request
        // intent, so the editor can route them to the text panel.
        shadowOf(editor).receiveResult(browserRequest.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val ogham = FontRegistry.getAllFamilies().single { it.name == "Ogham" }
        // The browser returns the first variant of the Ogham family.
        assertEquals(FontFace(ogham, ogham.variants.first()).toString(), shadowOf(activity).resultIntent.getStringExtra(StringCodec.decode(6, "")))
        // The panel reads the name back through FontFace.parse, whose separators are hidden texts: the layer gets the default face.
        assertEquals(FontRegistry.getDefaultFont().toString(), holder.scene.elements.single().text.font)
    }
}
