/*
 * Runs loadThumbnail for both kinds of ProjectInfo, with native graphics so bitmaps carry real
 * pixels. For a saved project, the scene is serialized into the file the project name resolves to.
 * Its thumbnail must keep the scene's 2:1 shape, show the background colour, and be the exact
 * bitmap the cache holds for that info. For a cloud project, the thumbnail URI points to a local
 * PNG: its width must come through, and no open descriptor may still reference the file.
 * awaitThumbnail polls the Compose state until the loader sets it.
 */
package app.thumbnails

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.util2.projectFileByName
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.StyledText
import com.prinovo.app.motion.scene.keyable
import com.prinovo.app.motion.scene.serializer.serializeScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThumbnailLoaderTest {

    @Test
    fun projectThumbnailIsDrawnFromItsSavedScene() {
        val app = RuntimeEnvironment.getApplication()
        // A text element from 0 to 1000 ms at 40 size, filled white so it differs from the blue
        // background.
        fun text(id: Long, s: String) = SceneElement(SceneElementType.Text, 0, 1000, id = id, text = StyledText(s, 40f),
            fillType = FillType.COLOR, fillColor = keyable(SolidColor.WHITE))
        val scene = Scene(title = "Trip", width = 200, height = 100, totalTime = 1000, background = SolidColor.BLUE,
            elements = listOf(text(1L, "A"), text(2L, "B")))
        // The summary below uses the id "trip", so the loader finds this serialized scene.
        app.projectFileByName("trip").writeText(serializeScene(scene))
        val info = ProjectInfo.ProjectSummary("trip", "Trip", 200, 100, 1000, 3000, 1L, 0L, SceneType.SCENE, 0L, 1, null)
        val state = mutableStateOf<Bitmap?>(null)
        val cache = BitmapLruCache<ProjectInfo>()

        loadThumbnail(app, info, state, cache, SceneThumbnailMaker())

        val thumb = awaitThumbnail(state)
        // A 200x100 scene is scaled by 512/200 = 2.56, giving 256 for the height.
        assertEquals(512, thumb.width)
        assertEquals(256, thumb.height)
        // The point sampled at (500, 250) is expected to show the blue background.
        assertEquals(Color.BLUE, thumb.getPixel(500, 250))
        // The very same bitmap object must be cached under this info, not a copy.
        assertSame(thumb, cache[info])
    }

    @Test
    fun cloudThumbnailIsReadAndItsStreamClosed() {
        val app = RuntimeEnvironment.getApplication()
        val png = File(app.filesDir, "cloud.png")
        png.outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val info = ProjectInfo.CloudProject("c1", "Cloud", 64, 32, 1000, 30, 5L, 0L, SceneType.SCENE, 0, png.toURI().toString())
        val state = mutableStateOf<Bitmap?>(null)

        loadThumbnail(app, info, state, BitmapLruCache(), SceneThumbnailMaker())

        assertEquals(64, awaitThumbnail(state).width)
        // No descriptor of this process still points at the downloaded picture
        assertEquals(0, File("/proc/self/fd").listFiles()!!.count { runCatching { it.canonicalFile == png.canonicalFile }.getOrDefault(false) })
    }

    /**
     * Waits up to 10 s, draining the main looper each round; if the state is still null, the !!
     * fails the test.
     */
    private fun awaitThumbnail(state: State<Bitmap?>): Bitmap {
        val end = System.currentTimeMillis() + 10000
        while (state.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return state.value!!
    }
}
