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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor's play button plays a two-layer scene through the scene player, frame by frame to its end. */
@RunWith(RobolectricTestRunner::class)
class ScenePlayerTest {

    @Test
    fun playMovesThePlayheadThroughTheFramesAndStopsAtTheEnd() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))
        val editor = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        fun text(id: Long, s: String, color: SolidColor) = SceneElement(SceneElementType.Text, 0, 600, id = id,
            text = StyledText(s, 40f), fillType = FillType.COLOR, fillColor = keyable(color))
        val scene = editor.sceneHolder.rootScene
        editor.sceneHolder.setRootScene(scene.copy(width = 64, height = 36, totalTime = 600, framesPerHundredSeconds = 3000,
            elements = listOf(text(1L, "A", SolidColor.WHITE), text(2L, "B", SolidColor.BLUE))))
        shadowOf(Looper.getMainLooper()).idle()

        editor.binding.recordContainer.performClick()
        assertTrue(editor.isPlaying)
        val seen = mutableListOf<Int>()
        val deadline = System.currentTimeMillis() + 10_000
        while (editor.isPlaying && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Task by task: the timeline asks for a new frame on each frame while the scene plays.
            repeat(50) { shadowOf(Looper.getMainLooper()).runOneTask() }
            if (seen.lastOrNull() != editor.currentTime) seen += editor.currentTime
        }

        assertFalse(editor.isPlaying)
        assertEquals(600, editor.currentTime)
        assertTrue("$seen", seen.size > 5 && seen.zipWithNext().all { (a, b) -> a < b })
    }
}
