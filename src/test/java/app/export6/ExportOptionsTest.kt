package app.export6

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.view.WindowManagerGlobal
import androidx.core.os.bundleOf
import app.export6.ExportMenuEntry.ExportItemType
import codec.StringCodec
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.formatSizeSimple
import com.prinovo.app.motion.persist.PersistSettings.FrameRateOption
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.StyledText
import com.prinovo.app.motion.scene.keyable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor's export button opens the export options (format, resolution, frame rate); locked choices stay locked unpaid. */
@RunWith(RobolectricTestRunner::class)
class ExportOptionsTest {

    @Test
    fun exportButtonOpensTheOptionsWithLockedChoicesForAnUnpaidUser() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        fun text(id: Long, s: String) = SceneElement(SceneElementType.Text, 0, 1000, id = id,
            text = StyledText(s, 40f), fillType = FillType.COLOR, fillColor = keyable(SolidColor.WHITE))
        val scene = editor.sceneHolder.rootScene
        editor.sceneHolder.setRootScene(scene.copy(width = 1280, height = 720, totalTime = 1000, elements = listOf(text(1L, "A"), text(2L, "B"))))

        editor.binding.actionShare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = editor.supportFragmentManager.fragments.filterIsInstance<ExportOptionsFragment>().single()
        val binding = options.binding

        // Formats, in the default menu order (offline, no settings); the backup and the project package need the premium benefit, locked unpaid.
        val entries = options.viewModel.items
        assertEquals(listOf(ExportItemType.VIDEO, ExportItemType.CLOUD_BACKUP, ExportItemType.PROJECT_PACKAGE, ExportItemType.PNG, ExportItemType.IMAGE_SEQUENCE,
            ExportItemType.GIF, ExportItemType.XML), entries.map { it.type })
        val adapter = options.viewModel
        val holder = adapter.createViewHolder(binding.itemList, adapter.getItemViewType(2)).also { adapter.bindViewHolder(it, 2) }
        val packageRow = holder.binding as app.ui.binding.ResolutionItemBinding
        assertEquals(View.VISIBLE, packageRow.leftIcon.visibility)
        assertEquals(View.GONE, packageRow.rightIcon.visibility)

        // Resolutions: the scene's own short side among them, none locked offline (the locked ones come with the server's settings).
        val resolutions = binding.resolutionDropdown.items
        assertTrue(resolutions.any { it.shortDimension == 720 && it.badge == null })

        // Frame rate: the second button takes the high rate, half of 30 fps.
        val video = options.viewModel.selectedItem
        assertEquals(ExportItemType.VIDEO, video.type)
        binding.resetButton.performClick()
        assertEquals(FrameRateOption.HIGH, video.params!!.frameRate)
        assertTrue(binding.resetButton.isActivated)
        assertTrue(binding.widthText.text.startsWith("15"))

        // A resolution picked from the dropdown sizes the export; the export then stops at the save (the export it
        // would start is refused by an uncaught check), and the editor stays.
        binding.resolutionDropdown.findViewById<View>(com.prinovo.app.motion.R.id.container_3)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = WindowManagerGlobal.getInstance().let { g -> g.getRootView(g.viewRootNames.last()) }
        val list = generateSequence(listOf(popup)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<ListView>().first()
        val picked = resolutions.indexOfFirst { it.shortDimension == 1080 }
        list.performItemClick(null, picked, picked.toLong())
        assertEquals(1920 to 1080, video.params!!.width to video.params!!.height)
        editor.projectStore.sceneFile.delete()
        binding.secondImageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.projectStore.sceneFile.readText().isNotEmpty())
        assertFalse(editor.isFinishing)

        // Closing saves the settings and opening reads them; they can't be read back (a hidden separator), so the screen opens on its defaults.
        editor.supportFragmentManager.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        editor.binding.actionShare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reopened = editor.supportFragmentManager.fragments.filterIsInstance<ExportOptionsFragment>().single()
        assertEquals(FrameRateOption.FULL, reopened.viewModel.selectedItem.params!!.frameRate)
    }

    /** A project package carries the scene's media: its size counts them. */
    @Test
    fun theProjectPackageSizeCountsTheSceneMedia() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        val clip = Uri.parse("content://media/external/video/media/7")
        editor.sceneHolder.setRootScene(editor.sceneHolder.rootScene.copy(mediaInfo = mapOf(clip to MediaUriInfo(clip, mime = "video/mp4", size = 3_000_000L))))

        editor.binding.actionShare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = editor.supportFragmentManager.fragments.filterIsInstance<ExportOptionsFragment>().single()
        val pkg = options.viewModel.items.single { it.type == ExportItemType.PROJECT_PACKAGE }
        assertEquals(3_000_000L.formatSizeSimple(true), options.formatItemSize(pkg))
    }
}
