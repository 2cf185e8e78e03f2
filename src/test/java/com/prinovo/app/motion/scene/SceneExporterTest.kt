package com.prinovo.app.motion.scene

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.os.bundleOf
import app.export6.ExportMenuEntry.ExportItemType
import app.export6.ExportParams2
import com.prinovo.app.motion.persist.PersistSettings.ContainerFormat
import com.prinovo.app.motion.persist.PersistSettings.FrameRateOption
import com.prinovo.app.motion.persist.PersistSettings.VideoCodec
import app.settings4.DisplayFlags
import codec.StringCodec
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.SaveToStorageActivity
import android.app.Activity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

/** Exports of the editor's scene (two layers) to a still image, an image sequence in a zip and a GIF, and the save of an export to storage. */
@RunWith(RobolectricTestRunner::class)
class SceneExporterTest {

    private fun editorScene(): Scene = editor().sceneHolder.scene

    private fun editor(): EditActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        fun text(id: Long, s: String, color: SolidColor) = SceneElement(SceneElementType.Text, 0, 1000, id = id,
            text = StyledText(s, 40f), fillType = FillType.COLOR, fillColor = keyable(color))
        val scene = editor.sceneHolder.rootScene
        editor.sceneHolder.setRootScene(scene.copy(width = 64, height = 36, exportWidth = 64, exportHeight = 36, totalTime = 1000,
            elements = listOf(text(1L, "A", SolidColor.WHITE), text(2L, "B", SolidColor.BLUE))))
        return editor
    }

    private fun export(scene: Scene, params: ExportParams, name: String): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val done = CountDownLatch(1)
        var error: Throwable? = null
        var frames = 0
        SceneExporter(RuntimeEnvironment.getApplication(), scene, file, params, DisplayFlags(false, false),
            { _, _ -> frames++ }, { _, e, _ -> error = e; done.countDown() }).start()
        assertTrue(done.await(60, TimeUnit.SECONDS))
        assertNull(error)
        assertEquals(params.endFrame - params.startFrame, frames)
        return file
    }

    // 1 s of the scene at the low rate (7.5 frames a second): 7 frames.
    private val lowRate = ExportParams2(ExportItemType.VIDEO.id, 64, 36, VideoCodec.H264, ContainerFormat.DEFAULT, FrameRateOption.LOW, 0, false)

    @Test
    fun stillImageAndImageSequenceOfTheEditorsScene() {
        val scene = editorScene()
        val png = export(scene, scene.exportParamsImage(15, Bitmap.CompressFormat.PNG), "frame.png")
        val decoded = BitmapFactory.decodeFile(png.path)
        assertEquals(64, decoded.width)
        assertEquals(36, decoded.height)

        val zip = export(scene, scene.exportParamsImageSeqInZip(lowRate, Bitmap.CompressFormat.JPEG), "frames.zip")
        ZipFile(zip).use { z ->
            val names = z.entries().toList().map { it.name }
            assertEquals(7, names.size)
            assertTrue(names.all { it.endsWith(".jpg") })
        }
    }

    @Test
    fun gifOfTheEditorsScene() {
        val scene = editorScene()
        val gif = export(scene, scene.exportParamsGif(lowRate), "scene.gif")
        val bytes = gif.readBytes()
        assertEquals("GIF89a", String(bytes, 0, 6))
        assertEquals(64, (bytes[6].toInt() and 0xff) or (bytes[7].toInt() and 0xff shl 8))
        // One image descriptor a frame, each after a graphics control block.
        val frames = (7 until bytes.size - 1).count { bytes[it] == 0x00.toByte() && bytes[it + 1] == 0x2c.toByte() && bytes[it - 7] == 0x21.toByte() }
        assertEquals(7, frames)
        assertEquals(0x3b, bytes.last().toInt())
    }

    @Test
    fun exportedImageIsSavedToStorage() {
        val scene = editorScene()
        val png = export(scene, scene.exportParamsImage(15, Bitmap.CompressFormat.PNG), "saved.png")
        // The file's extras share one hidden key, so the file stands for the temp file, the target and the message.
        val intent = Intent(RuntimeEnvironment.getApplication(), SaveToStorageActivity::class.java).putExtra(StringCodec.decode("", 6), png.path)
        val activity = Robolectric.buildActivity(SaveToStorageActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(png.path, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theEditorsExportStarterReachesTheExportThatRefusesTheHiddenExtension() {
        val editor = editor()
        var refusal: Throwable? = null
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> refusal = e }
        try {
            // The export options screen's export would start it; the editor only saves there, as this refusal is uncaught.
            com.prinovo.app.motion.activities.ExportStarter(editor) {}.invoke(editor)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        // One export of the frame at the playhead was asked for; exportScene's check of the extension (a hidden text, read as stored) refused it before any dialog or file.
        assertEquals(1, editor.exportRequestId)
        assertTrue(refusal is IllegalArgumentException && refusal!!.stackTrace.any { it.methodName == "exportScene" })
        assertNull(ShadowDialog.getLatestDialog())
    }
}
