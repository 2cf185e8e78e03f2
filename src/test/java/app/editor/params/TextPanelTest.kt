package app.editor.params

import android.content.Intent
import android.text.SpannableStringBuilder
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.StyledText
import com.prinovo.app.motion.scene.StyledTextAlign
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextPanelTest {

    @Test
    fun textFontAndAlignmentEditsKeepTheRestOfTheStyle() {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        val layer = SceneElement(SceneElementType.Text, 0, 1000, id = 6L, text = StyledText("Hello", fontSize = 40f))
        holder.setScene(holder.scene.copy(elements = listOf(layer)), SceneSelection(selectedElements = setOf(6L)))
        val panel = ElementPropertiesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()

        for (update in listOf(TextContentUpdate(SpannableStringBuilder("Goodbye")), FontFamilyUpdate("serif"), TextAlignUpdate(StyledTextAlign.entries.last()))) {
            SceneHelpers.updateSceneElement(panel) { scene, el -> update(scene, el) ?: el }
        }

        assertEquals(StyledText("Goodbye", fontSize = 40f, font = "serif", align = StyledTextAlign.entries.last()), holder.scene.elements.single().text)
    }
}
