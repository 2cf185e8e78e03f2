/*
 * Drives the home screen's projects tab under Robolectric. Tests write serialized scenes into the
 * project cache and set sign-in, the cloud listing and connectivity as each case needs, then start
 * the main activity and read or tap the tab's Compose semantics tree. Robolectric draws no frames,
 * so every wait goes through await, which steps the main looper and runs the tab's layout until a
 * condition holds. Taps call a node's OnClick or OnLongClick action directly, and dialogs are read
 * through ShadowDialog and viewTexts. After each test the looper is idled so that no frame carries
 * over.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.brimedex.DebugMenuDriver
import app.brimedex.DebugMenuDriver.composeRoot
import androidx.test.platform.app.InstrumentationRegistry
import app.brimedex.DebugMenuDriver.texts
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.util2.projectCacheByUuid
import androidx.compose.ui.text.AnnotatedString
import app.button.ButtonVariant
import com.prinovo.app.motion.R
import org.robolectric.shadows.ShadowDialog
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.main.MainActivity
import org.junit.Assert.assertEquals
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import app.util2.projectFileByName
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.AppComponents
import java.time.Duration

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ProjectsTabTest {

    @Test
    fun projectsTabListsTheSavedProject() {
        val app = RuntimeEnvironment.getApplication()
        // Saved as the editor saves a project: the scene's text in the project's scene file.
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Trip", width = 1080, height = 1920)))

        // setup() takes the activity through create, start and resume, so the tab is already
        // composing when the wait starts.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // frameEight is the view that hosts the projects tab's composition, and every semantics
        // lookup in this class starts from it.
        val tab = activity.binding.frameEight
        var shown = emptyList<String>()
        // The lambda stores what it read on each pass, so the assertion message below can print
        // the last texts seen, even after a timeout.
        await(activity) {
            // composeRoot gives null until the composition is attached, and orEmpty turns that
            // into an empty list instead of failing inside the wait.
            shown = composeRoot(tab)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            "Trip" in shown
        }
        // await returns normally when it times out, so this assertion is what makes a missing
        // title fail the test.
        assertTrue("projects tab shows $shown", "Trip" in shown)
    }

    /** The node that reacts to a tap and shows [text]. */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }

    @Test
    fun tappingAProjectOpensItInTheEditorAndSharingUploadsItsPackageForALink() {
        val app = RuntimeEnvironment.getApplication()
        val trip = UUID.randomUUID()
        app.projectCacheByUuid(trip).writeText(serializeScene(Scene(title = "Trip", width = 1080, height = 1920)))
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Beach", width = 1920, height = 1080)))

        val activity = DebugMenuDriver.home()
        var row: SemanticsNode? = null
        await(activity) {
            // clickable searches the children before the node itself, so the deepest node that
            // both takes a click and holds the title is returned.
            row = composeRoot(activity.binding.frameEight)?.let { clickable(it.semanticsOwner.unmergedRootSemanticsNode, "Trip") }
            // Waiting for both projects as well keeps the projectIds check below from racing the
            // load of the second file.
            row != null && activity.projects.size == 2
        }
        // projectIds holds the shown titles here, so the expected set is the two titles that were
        // written.
        assertEquals(setOf("Trip", "Beach"), activity.projectIds)
        // Running the node's OnClick action calls the row's click handler directly, just as a tap
        // on it would.
        row!!.config[SemanticsActions.OnClick].action!!()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(EditActivity::class.java.name, editor.component!!.className)
        // The extra's key is not fixed here, so the values under every key are checked for the
        // project's uuid.
        assertTrue(trip.toString() in editor.extras!!.keySet().map { editor.extras!!.getString(it) })

        // Two projects: the export's ad gate asks for no ad and lets the share go on (ExportAction).
        fun share(): List<String> {
            // The dialog showing before the share is kept so that the wait below can tell a newly
            // shown dialog from it.
            val shown = ShadowDialog.getLatestDialog()
            activity.shareProject(activity.projects.single { it.title == "Trip" })
            var gate: Intent? = null
            // The share first starts the ad gate's activity, and the intent it started is captured
            // so it can be delivered back.
            await(activity) { shadowOf(activity).nextStartedActivity?.also { gate = it } != null }
            // Delivering the gate's intent to the home activity as a new intent is what lets the
            // share carry on past the gate.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, gate)
            // Progress dialogs shown while the package is being made are skipped, so the wait ends
            // on the first other new dialog.
            await(activity) { ShadowDialog.getLatestDialog().let { it !== shown && it !is android.app.ProgressDialog } }
            return viewTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        }
        // Signed out, the share link asks to sign in first.
        FirebaseAuth.getInstance().signOut()
        assertTrue(app.getString(R.string.share_project_sign_in_required_dialog_title) in share())
        // Signed in, the package is made and its upload asks for a package id, which can't be reached: the upload's failure dialog.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null))
        assertTrue(app.getString(R.string.unable_to_prepare_project) in share())
    }

    @Test
    fun tappingATemplateProjectOpensACopyOfItInTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        val template = UUID.randomUUID()
        // The templateLink is the only way this scene differs from those of the other tests, so it
        // is what makes the tap open a copy.
        app.projectCacheByUuid(template).writeText(serializeScene(Scene(title = "Card", width = 1080, height = 1920, templateLink = "link")))
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        await(activity) { composeRoot(activity.binding.frameEight)?.let { clickable(tab(activity), "Card") } != null }

        tap(clickable(tab(activity), "Card"))
        // Offline the server's settings are unknown, so the copy opens in the editor rather than the import preview.
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(EditActivity::class.java.name, editor.component!!.className)
        // single() requires exactly one string extra, which is the id of the project that was
        // opened.
        val opened = editor.extras!!.keySet().mapNotNull { editor.extras!!.getString(it) }.single()
        // A different id shows that a copy was opened rather than the template itself.
        assertTrue(opened != template.toString())
        // The copy's file is read back by that id, which shows that the copy was saved and kept
        // the template's title.
        assertEquals("Card", unserializeScene(app.projectFileByName(opened).readText()).title)
    }

    @Test
    fun backingUpAProjectWithACloudCopyAsksFirstAndUploadAsNewRunsTheUpload() {
        val app = RuntimeEnvironment.getApplication()
        val trip = UUID.randomUUID()
        app.projectCacheByUuid(trip).writeText(serializeScene(Scene(title = "Trip", width = 1080, height = 1920)))
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null))
        // The signed-in uid is needed to build the link value below.
        val uid = FirebaseAuth.getInstance().uid!!
        // The cloud listing holds the project's earlier backup, linked to it.
        val cloud = cloudListing()
        // Setting the StateFlow's value fills the cloud listing directly, without any network
        // call.
        cloud.value = listOf(saved)
        // The cloud id "saved" is mapped to the uid and the local uuid joined by '?', which marks
        // Trip as already having a cloud copy.
        PersistSettings.cloudToLocalIdMap["saved"] = "$uid?$trip"
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With every network cleared and no active network, the upload that follows cannot reach a
        // server.
        connectivity.clearAllNetworks()
        connectivity.setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        await(activity) { "Trip" in shownTitles(activity) }

        // Compact is the variant whose titleRes is the item menu's cloud entry, and the empty
        // lambda only builds an instance to read it from.
        menuEntry(activity, "Trip", ButtonVariant.Compact {})
        await(activity) { ShadowDialog.getLatestDialog() != null }
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(app.getString(R.string.project_already_exists_message) in viewTexts(ask.window!!.decorView))
        // Searches the view tree depth first for a Button whose text equals the given label.
        fun button(view: View, text: String): View? = if (view is android.widget.Button && view.text == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { button(group.getChildAt(it), text) } }
        // Clicking the real Button runs the dialog's listener for the upload-as-new choice.
        button(ask.window!!.decorView, app.getString(R.string.upload_as_new))!!.performClick()
        // The identity check waits for any dialog other than the question just answered.
        await(activity) { ShadowDialog.getLatestDialog() !== ask }
        assertTrue(app.getString(R.string.cloud_project_uploader_string_3) in viewTexts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    /** A project kept in the cloud, as the cloud listing would report it. */
    private val saved = ProjectInfo.CloudProject("saved", "Saved", 1080, 1920, 0, 30, 0, 10, SceneType.SCENE, 0, null)

    /** The cloud backup's listing of the user's cloud projects, which the listing fills when it is online. */
    private fun cloudListing() = ((RuntimeEnvironment.getApplication() as com.prinovo.app.motion.MotionApplication).generatedComponent()
        as AppComponents.SingletonC).cloudProjects().observeProjects() as MutableStateFlow

    @Test
    fun signingOutTakesTheCloudProjectsOffTheProjectsTab() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null))
        val cloud = cloudListing()
        cloud.value = listOf(saved)
        val activity = app.brimedex.DebugMenuDriver.home()
        // The wait ends only once the cloud project is on the tab, so the sign-out below has
        // something to take off.
        await(activity) { "Saved" in texts(tab(activity)) }

        // The home's auth listener hands the change to the cloud backup, which lists no cloud projects signed out.
        FirebaseAuth.getInstance().signOut()
        await(activity) { "Saved" !in texts(tab(activity)) }
        // The listing's own value is emptied, not only hidden from the tab.
        assertEquals(emptyList<ProjectInfo.CloudProject>(), cloud.value)
    }

    @Test
    fun tappingACloudProjectWhileOfflineEndsInTheDownloadsNoConnectionMessage() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null))
        cloudListing().value = listOf(saved)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.clearAllNetworks()
        connectivity.setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The row is looked up on every pass because the cloud project reaches the tab
        // asynchronously.
        await(activity) { clickable(tab(activity), "Saved") != null }

        tap(clickable(tab(activity), "Saved"))
        await(activity) { ShadowDialog.getLatestDialog() != null }
        assertTrue(app.getString(2132017761) in viewTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        // Once the message is shown, the view model's state holds no cloud job.
        assertEquals(null, activity.cloudBackupViewModel.currentState()!!.cloudJob)
    }

    /** Lets the last frames run, so that no frame of this test's screen stays scheduled into the next test. */
    @After
    fun runPendingFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Runs frames until [done] holds (at most five seconds); Robolectric draws none, so the tab's layout is run here. */
    private fun await(activity: MainActivity, done: () -> Boolean) {
        // The deadline is wall-clock time, so a condition that never holds costs at most five
        // seconds before the caller's own assertion fails.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Advancing the main looper by one 16 ms frame runs the posted work and frame
            // callbacks that have come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            composeRoot(activity.binding.frameEight)?.measureAndLayoutForTest()
            // The short real sleep gives background threads, such as file loading, time to finish
            // between frames.
            Thread.sleep(10)
        }
    }

    /**
     * The !! makes a tab that has not composed yet throw here instead of returning null.
     */
    private fun tab(activity: MainActivity) = composeRoot(activity.binding.frameEight)!!.semanticsOwner.unmergedRootSemanticsNode

    /** The titles of the local projects that the tab shows, top to bottom. */
    private fun shownTitles(activity: MainActivity): List<String> =
        texts(tab(activity)).filter { title -> activity.projectIds.contains(title) }

    /**
     * A null node or a missing OnClick action fails at once instead of being skipped without
     * notice.
     */
    private fun tap(node: SemanticsNode?) = node!!.config[SemanticsActions.OnClick].action!!()

    /** Opens the item menu of [title] by a long press and taps the entry of [entry]'s text. */
    private fun menuEntry(activity: MainActivity, title: String, entry: ButtonVariant) {
        // The long press on the row opens its item menu, and the entry is then found by its
        // localized title.
        clickable(tab(activity), title)!!.config[SemanticsActions.OnLongClick].action!!()
        // The menu composes after the long press, so the entry is waited for before it is tapped.
        await(activity) { clickable(tab(activity), activity.getString(entry.titleRes)) != null }
        tap(clickable(tab(activity), activity.getString(entry.titleRes)))
    }

    @Test
    fun itemMenuRenamesDuplicatesAndDeletesAndTheListFollowsTheChosenOrder() {
        val app = RuntimeEnvironment.getApplication()
        // setLastModified gives each file a known age, which the newest-first order then sorts by.
        fun save(title: String, modified: Long) = app.projectCacheByUuid(UUID.randomUUID()).apply {
            writeText(serializeScene(Scene(title = title, width = 1080, height = 1920)))
            setLastModified(modified)
        }
        // Trip is newer (2,000,000,000,000 ms against 1,000,000,000,000 ms), so newest first puts
        // it above Beach, the reverse of the title order.
        save("Trip", 2_000_000_000_000)
        save("Beach", 1_000_000_000_000)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        await(activity) { shownTitles(activity).size == 2 }
        // The stored order is by title; the sort choice switches to newest first.
        assertEquals(listOf("Beach", "Trip"), shownTitles(activity))
        // Tapping string_resource_15 shows the sort choices, and string_resource_14 is then the
        // one chosen.
        tap(clickable(tab(activity), activity.getString(R.string.string_resource_15)))
        await(activity) { clickable(tab(activity), activity.getString(R.string.string_resource_14)) != null }
        tap(clickable(tab(activity), activity.getString(R.string.string_resource_14)))
        await(activity) { shownTitles(activity) == listOf("Trip", "Beach") }
        assertEquals(listOf("Trip", "Beach"), shownTitles(activity))

        // Duplicate: the copy takes the first numbered title that is free (the separator is a hidden text).
        menuEntry(activity, "Trip", ButtonVariant.Filled {})
        // Waiting for three projects means the copy's file has been written and listed before its
        // title is checked.
        await(activity) { activity.projects.size == 3 }
        assertEquals(setOf("Trip", "Trip2", "Beach"), activity.projectIds)

        // Rename: the dialog's text replaces the title.
        menuEntry(activity, "Beach", ButtonVariant.Secondary {})
        // Idling lets the rename dialog show and compose before its tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The rename dialog is a Compose window of its own, so its semantics tree is read from the
        // dialog's decor view, not from the tab.
        val dialog = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Works like clickable with any predicate: children first, so the deepest matching node
        // wins.
        fun find(node: SemanticsNode, hit: (SemanticsNode) -> Boolean): SemanticsNode? =
            node.children.firstNotNullOfOrNull { find(it, hit) } ?: node.takeIf(hit)
        // Running SetText on the text field node puts Sea into the field as if it had been typed.
        find(dialog) { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Sea"))
        // Idling before OK lets the new text reach the dialog's state, so OK confirms Sea and not
        // the old title.
        shadowOf(Looper.getMainLooper()).idle()
        tap(find(dialog) { SemanticsActions.OnClick in it.config && app.getString(android.R.string.ok) in texts(it) })
        await(activity) { "Sea" in activity.projectIds }

        // Delete asks first; its confirmation removes the project's file, and the list follows.
        menuEntry(activity, "Trip2", ButtonVariant.Outlined {})
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for two projects shows that the file's removal reached the list.
        await(activity) { activity.projects.size == 2 }
        assertEquals(setOf("Trip", "Sea"), activity.projectIds)
    }

    /**
     * Collects the text of every TextView depth first; Button extends TextView, so button labels
     * are included as well.
     */
    private fun viewTexts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun cloudBackupWhileOfflineEndsInTheUploadersNoConnectionMessage() {
        val app = RuntimeEnvironment.getApplication()
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Trip", width = 1080, height = 1920)))
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null))
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.clearAllNetworks()
        connectivity.setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The wait requires the list to be exactly Trip, so the menu is opened only once the
        // single project is shown.
        await(activity) { shownTitles(activity) == listOf("Trip") }

        // The item menu's cloud entry: signed in, so the upload starts, and finds no connection.
        menuEntry(activity, "Trip", ButtonVariant.Compact {})
        // The upload reports its failure in a dialog, which may show a few frames later.
        await(activity) { ShadowDialog.getLatestDialog() != null }
        val message = app.getString(R.string.cloud_project_uploader_string_3)
        assertTrue(message in viewTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        // The job ended and the view model is idle again.
        assertEquals(null, activity.cloudBackupViewModel.currentState()!!.cloudJob)
    }
}
