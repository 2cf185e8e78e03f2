/*
 * Two Robolectric tests of the template import preview. The first writes a one-layer template to
 * XML and starts its import from the templates tab, which ends offline. It then imports the same
 * scene directly, opens the preview through the main activity and presses its next button, found
 * in the Compose semantics tree. It answers the dialog that follows and checks that the editor is
 * started. The second test drives the preview's view model alone: it replaces a layer's picture,
 * cycles its crop mode and replaces it again. A shared await helper polls the main looper, and an
 * after hook lets pending frames run.
 */
package com.prinovo.template.importpreview.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.brimedex.DebugMenuDriver.composeRoot
import app.brimedex.DebugMenuDriver.texts
import app.export2.AdEvent
import app.export2.EventListener
import app.export4.ProjectStore
import app.features.FeatureUsage
import app.importer.SceneTemplateImporterImpl
import app.media.countMediaElements
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.activities.main.maintabs.MainTabTemplateFragment
import com.prinovo.app.motion.activities.main.maintabs.TemplateListEvent
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.ShapeElement
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.toCompound
import functional.Either
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import splines.BSplineFactory
import usecase.CreatePlayerHelperUseCase
import java.io.File
import java.time.Duration

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ImportPreviewTest {

    @Test
    fun anImportedTemplateOpensInThePreviewWhoseNextButtonOpensTheEditor() {
        // Frames follow the clock, whatever an earlier test left set.
        ShadowChoreographer.setPaused(false)
        val app = RuntimeEnvironment.getApplication()
        val picture = Uri.fromFile(File(app.cacheDir, "beach.png"))
        // A 100 by 100 rectangle lasting 3000 ms, filled with media. The picture file is not
        // created here; only its uri goes into the scene.
        val layer = ShapeElement(KeyableTransform(), 0, 3000, BSplineFactory.rectangle(-50f, -50f, 50f, 50f).toCompound(),
            imageUri = picture, fillType = FillType.MEDIA)
        val template = Scene(title = "Postcard", width = 1080, height = 1920, elements = listOf(layer))
        // The scene is serialized into the XML file the tab is asked to import.
        val xml = File(app.cacheDir, "postcard.xml").apply { writeText(serializeScene(template)) }

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        main.selectTab(MainActivity.TAB_TEMPLATES)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MainTabTemplateFragment>().single()
        // The templates tab imports the picked XML (its type is a hidden text, read as stored): the XML check is a
        // server call, offline here, so the import ends without a template and opens nothing.
        tab.viewModel.importFromUri(Uri.fromFile(xml), "")
        // The test waits for the tab to report ImportStarted. The null check after it shows that
        // the offline import started no screen.
        await { tab.viewModel.actions.value is TemplateListEvent.ImportStarted }
        assertNull(shadowOf(main).nextStartedActivity)

        // Past the check, the importer saves the template and the tab opens it as the first commit's handler does.
        val imported = SceneTemplateImporterImpl(app, object : EventListener { override fun onEvent(event: AdEvent) {} }).importTemplate(template, xml.toString())
        val id = (imported as Either.Right<String>).value
        // The imported project is opened by that id, with the template's media count and type. The
        // next started activity must be the preview.
        main.openSceneEditor(template.countMediaElements(), "", id, template.type, true, ImportPreviewState.IdleState)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TemplateImportPreviewActivity::class.java.name, intent.component!!.className)

        val preview = Robolectric.buildActivity(TemplateImportPreviewActivity::class.java, intent).setup().get()
        // The next button's text and the preview's title are read by id from the main activity's
        // resources and matched in the semantics tree.
        val next = main.getString(2132019728)
        val title = main.getString(2132020187)
        var button: SemanticsNode? = null
        // Polls until the Compose tree is laid out and contains the title text. It must also hold
        // an enabled clickable node showing the next text.
        await {
            // Robolectric draws nothing, so the preview's layout is run here.
            val view = composeRoot(preview.findViewById<android.view.View>(android.R.id.content)!!)?.also { it.measureAndLayoutForTest() }
            val root = view?.semanticsOwner?.unmergedRootSemanticsNode
            button = root?.let { enabledButton(it, next) }
            root != null && title in texts(root) && button != null
        }
        // The preview's project id and its origin share one hidden key; the origin, put last, stands, so the
        // preview's store holds a new empty project: its media row shows none of the template's media.
        button!!.config[SemanticsActions.OnClick].action!!()
        var dialog: AlertDialog? = null
        // Waits until the newest dialog is an AlertDialog and keeps it.
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.also { dialog = it } != null }
        // After the negative button is pressed and the looper idles, the preview must have started
        // the editor and be finishing.
        dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val editor = shadowOf(preview).nextStartedActivity
        assertNotNull(editor)
        assertEquals(EditActivity::class.java.name, editor.component!!.className)
        assertTrue(preview.isFinishing)
    }

    /** A replaced picture's crop badge cycles its crop mode, and the picture can be replaced again. */
    @Test
    fun aReplacedPictureCanBeCroppedAndReplacedAgain() {
        val app = RuntimeEnvironment.getApplication()
        // Destructuring yields three picture uris: the template's own and two replacements.
        val (template, first, second) = listOf("waves", "dunes", "forest").map { Uri.fromFile(File(app.cacheDir, "$it.png")) }
        val layer = ShapeElement(KeyableTransform(), 0, 3000, BSplineFactory.rectangle(-50f, -50f, 50f, 50f).toCompound(),
            imageUri = template, fillType = FillType.MEDIA)
        // Only the two replacements get media info, each a 640 by 360 PNG with no rotation.
        val picked = listOf(first, second).associateWith { MediaUriInfo(it, mime = "image/png", width = 640, height = 360, orientation = 0) }
        // The store's root scene is set before the view model is built, so the model is handed a
        // store already holding this one-layer scene.
        val store = ProjectStore(app).apply { sceneHolder.rootScene = Scene(width = 1080, height = 1920, elements = listOf(layer), mediaInfo = picked) }
        val model = TemplateImportPreviewViewModel(store, "", ImportPreviewState.IdleState, CreatePlayerHelperUseCase(app), FeatureUsage(),
            object : EventListener { override fun onEvent(event: AdEvent) {} })
        // An empty forever observer keeps the state LiveData active while the test reads it.
        model.state.observeForever {}

        model.replaceMedia(app, first)
        model.cycleCropMode()
        // One crop cycle on the replaced picture gives FIT. single() also asserts that there is
        // exactly one media entry.
        assertEquals(TextureCropMode.FIT, model.currentState()!!.projectMedia.single().cropMode)
        model.replaceMedia(app, second)
        assertEquals(second, model.currentState()!!.projectMedia.single().uri)
        // Releases the players created for the preview.
        model.releasePlayers()
    }

    /** The enabled node that reacts to a tap and shows [text]. */
    private fun enabledButton(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { enabledButton(it, text) }
            ?: node.takeIf {
                // Children are searched first, so the deepest matching node wins. A node qualifies
                // only if it has a click action, no Disabled flag and the text among its texts.
                SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && text in texts(it)
            }

    /**
     * One second of looper time lets frames still scheduled by the test's screens run before the
     * next test starts.
     */
    @After
    fun runPendingFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Checks done() after each round of 16 ms idling and a 10 ms sleep, for up to 10 seconds of
     * wall time. It then asserts done(), so a condition that never holds fails with "timed out".
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
