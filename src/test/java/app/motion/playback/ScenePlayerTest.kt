package app.motion.playback

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import codec.StringCodec
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.StyledText
import com.prinovo.app.motion.scene.keyable
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import render.RenderThread
import texture.cache.GlContextStats
import texture.cache.TextureCache
import texture.cache.TextureFormat
import texture.cache.TextureInfo2

/** The editor's play button plays a two-layer scene through its player frame by frame, drawing each through the renderer's stand-in; the playhead follows and stops at the end. */
@RunWith(RobolectricTestRunner::class)
class ScenePlayerTest {

    @Test
    fun theEditorsPlayerRunsTheFramesInTimeAndStopsAtTheEnd() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        fun text(id: Long, s: String, color: SolidColor) = SceneElement(SceneElementType.Text, 0, 600, id = id,
            text = StyledText(s, 40f), fillType = FillType.COLOR, fillColor = keyable(color))
        val scene = editor.sceneHolder.rootScene
        editor.sceneHolder.setRootScene(scene.copy(width = 64, height = 36, totalTime = 600, framesPerHundredSeconds = 3000,
            elements = listOf(text(1L, "A", SolidColor.WHITE), text(2L, "B", SolidColor.BLUE))))
        val player = editor.playbackControl()
        shadowOf(Looper.getMainLooper()).idle()

        val frames = mutableListOf<Int>()
        player.setPositionListener { if (editor.isPlaying) frames += it }
        val still = editor.previewView.drawable
        editor.binding.recordContainer.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (frames.lastOrNull() != 18 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        // 0.6 s at 30 frames a second: frames 0 to 17 drawn in order, then the end (frame 18), and no more.
        // (The seek to the playhead draws frame 0 before playing does.)
        assertEquals((0..18).toList(), frames.distinct())
        // The editor's playhead and the timeline's stand at the end, the preview was drawn again, and the editor has stopped playing.
        assertEquals(600 to 600, editor.currentTime to (editor.binding.propertyRecycler.layoutManager as TimelineLayoutManager).currentTime)
        assertTrue(!editor.isPlaying && editor.previewView.drawable !== still)
    }

    @Test
    fun aSeekWhilePlayingMovesPlaybackOnFromThere() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        val scene = editor.sceneHolder.rootScene
        editor.sceneHolder.setRootScene(scene.copy(width = 64, height = 36, totalTime = 1200, framesPerHundredSeconds = 3000,
            elements = listOf(SceneElement(SceneElementType.Text, 0, 1200, id = 1L, text = StyledText("A", 40f),
                fillType = FillType.COLOR, fillColor = keyable(SolidColor.WHITE)))))
        val player = editor.playbackControl()
        shadowOf(Looper.getMainLooper()).idle()

        // At frame 3 of the playing scene, the player is sent to frame 30.
        val frames = mutableListOf<Int>()
        player.setPositionListener {
            if (editor.isPlaying) frames += it
            if (it == 3) player.seekToFrame(30, false)
        }
        editor.binding.recordContainer.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (frames.lastOrNull() != 36 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }

        // Playback goes on from frame 30 to the end (frame 36), not from where it was before the seek.
        assertEquals((0..3).toList() + (30..36).toList(), frames.distinct())
    }

    @Test
    fun aControllersPlayerPlaysOnAfterASeek() {
        val app = RuntimeEnvironment.getApplication()
        val controller = PlayerController(app, SceneHolder(Scene(width = 64, height = 36, totalTime = 600, elements = listOf(SceneElement(
            SceneElementType.Text, 0, 600, id = 1L, text = StyledText("A", 40f), fillType = FillType.COLOR, fillColor = keyable(SolidColor.WHITE))))), "preview")
        val frames = mutableListOf<Int>()
        controller.setPositionListener { frames += it }
        controller.seekTo(0)
        // Longer than a disposed player takes to let go of its engine.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        // Played after the seek, the scene runs to its end (frame 18).
        controller.play()
        val deadline = System.currentTimeMillis() + 30_000
        while (frames.lastOrNull() != 18 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }
        assertEquals(18, frames.lastOrNull())
        controller.dispose()
    }

    @Test
    fun clearingThePlayersTextureCachesEmptiesALivePlayersCache() {
        val app = RuntimeEnvironment.getApplication()
        val before = TextureCache.references().mapNotNull { it.get() }.toSet()
        val player = create("preview", app, SceneHolder(Scene(width = 64, height = 36, totalTime = 600)))
        val cache = TextureCache.references().mapNotNull { it.get() }.first { it !in before && it.maxSize() > 0 }
        // A frame's texture, made on the player's render thread, is cached.
        val renderer = ScenePlayerImpl::class.java.getDeclaredField("renderer").apply { isAccessible = true }.get(player) as RenderThread
        runBlocking { renderer.execute { GlContextStats.recordCreate(7_000_001, "frame") } }
        cache.storeEntry(1L, TextureInfo2(7_000_001, 4, 4, TextureFormat.RGBA))

        clearScenePlayerTexCaches()
        val deadline = System.currentTimeMillis() + 10_000
        while (cache.size() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }
        assertEquals(0, cache.size())
        player.dispose()
    }
}
