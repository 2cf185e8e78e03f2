package app.brimedex

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.brimedex.ui.ScreenContent
import app.menu.MenuItem2
import app.menu.MenuItemRegistryApi
import com.dormevan.concierge.ui.brimedex.IDsActivity
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import menu.state.MenuHeader
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugMenuIdsTest {

    private val app = RuntimeEnvironment.getApplication() as MotionApplication

    /**
     * This app's registration of the menu item titled [title], in the menu's main section or, while
     * the menu is unlocked, its developer section. The menu lives as long as the process, so under
     * test it also holds the items of earlier tests' apps: a tap on the row runs the newest.
     */
    private fun run(title: String, developer: Boolean) {
        val entry = MenuItemRegistryApi.registry().getItemsFlow().value.last { it.item.title == title }
        assertEquals(developer, entry.isDeveloperItem)
        runBlocking { (entry.item as MenuItem2.ActionItem).action() }
    }

    /** Opens the ids screen from the menu's show-ids item and reads the backup persistent id that it lists. */
    private fun shownBackupId(): String {
        run(app.getString(R.string.concierge_secret_menu_show_ids_title), developer = false)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(IDsActivity::class.java.name, started!!.component!!.className)
        val ids = Robolectric.buildActivity(IDsActivity::class.java, started).setup().get()
        val texts = DebugMenuDriver.textsShowing(ids, "backup_persistent_id")
        return texts[texts.indexOf("backup_persistent_id") + 1]
    }

    @Test
    fun theIdsScreenListsTheIdsAndNewTestIdsReplaceThem() {
        DebugMenuDriver.home()
        val first = shownBackupId()
        assertTrue(first.isNotEmpty())
        // The developer item makes new ids: the screen then lists another backup id.
        run(app.getString(R.string.concierge_secret_menu_generate_test_ids_title), developer = true)
        assertNotEquals(first, shownBackupId())
    }

    private fun tags(node: SemanticsNode): List<String?> =
        listOf(node.config.getOrNull(SemanticsProperties.TestTag)) + node.children.flatMap(::tags)

    @Test
    fun theMenuScreensContentTakesItsCallersModifier() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ScreenContent(Modifier.testTag("screen"), MenuHeader("Menu", false), {}, {}) {} }
        DebugMenuDriver.textsShowing(activity, "Menu")
        val root = DebugMenuDriver.composeRoot(activity.findViewById(android.R.id.content)!!)!!
        assertTrue("screen" in tags(root.semanticsOwner.unmergedRootSemanticsNode))
    }
}
