package app.motion.playback

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import codec.StringCodec
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.StyledText
import com.prinovo.app.motion.scene.keyable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor's scene player plays a two-layer scene frame by frame, drawing each through the renderer's stand-in, and stops at its end. */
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
        player.setPositionListener { frames += it }
        player.setLooping(false)
        val deadline = System.currentTimeMillis() + 10_000
        while (frames.lastOrNull() != 18 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        // 0.6 s at 30 frames a second: frames 0 to 17 drawn in order, then the end (frame 18), and no more.
        assertEquals(18, frames.last())
        assertTrue("$frames", frames.size > 5 && frames.zipWithNext().all { (a, b) -> a < b })
    }
}
