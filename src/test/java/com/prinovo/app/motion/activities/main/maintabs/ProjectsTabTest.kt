package com.prinovo.app.motion.activities.main.maintabs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.util2.projectCacheByUuid
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.main.MainActivity
import org.junit.Assert.assertEquals
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ProjectsTabTest {

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    fun projectsTabListsTheSavedProject() {
        val app = RuntimeEnvironment.getApplication()
        // Saved as the editor saves a project: the scene's text in the project's scene file.
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Trip", width = 1080, height = 1920)))

        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val tab = activity.binding.frameEight
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 5000
        while ("Trip" !in shown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            shown = composeRoot(tab)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        }
        assertTrue("projects tab shows $shown", "Trip" in shown)
    }

    /** The node that reacts to a tap and shows [text]. */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }

    @Test
    fun tappingAProjectOpensItInTheEditorAndSharingHandsItsFileToTheChooser() {
        val app = RuntimeEnvironment.getApplication()
        val trip = UUID.randomUUID()
        app.projectCacheByUuid(trip).writeText(serializeScene(Scene(title = "Trip", width = 1080, height = 1920)))
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Beach", width = 1920, height = 1080)))

        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        var row: SemanticsNode? = null
        val end = System.currentTimeMillis() + 5000
        while ((row == null || activity.projects.size < 2) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            row = composeRoot(activity.binding.frameEight)?.let { clickable(it.semanticsOwner.unmergedRootSemanticsNode, "Trip") }
        }
        assertEquals(setOf("Trip", "Beach"), activity.projectIds)
        row!!.config[SemanticsActions.OnClick].action!!()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(EditActivity::class.java.name, editor.component!!.className)
        assertTrue(trip.toString() in editor.extras!!.keySet().map { editor.extras!!.getString(it) })

        activity.shareProject(activity.projects.single { it.title == "Trip" })
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val file = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertTrue("Trip" in app.contentResolver.openInputStream(file)!!.bufferedReader().readText())
    }
}
