/*
 * Checks that MainActivity's project list is built from the scene files saved on disk. Each test
 * writes serialized scenes into projectCacheByUuid files before it builds the activity, so the
 * list's first read finds them. That read hands its result back through the main looper, so
 * awaitProjects idles the looper until the expected count shows. The second test sets the sort
 * order first and adds a file that doesn't parse, to check the order and that such a file is still
 * listed.
 */
package com.prinovo.app.motion.activities.main

import android.content.Intent
import android.os.Looper
import app.util2.projectCacheByUuid
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ProjectListLoadTest {

    /** Idles the main looper until the background read has handed its list back, or fails after 5 s. */
    private fun awaitProjects(activity: MainActivity, count: Int) {
        val end = System.currentTimeMillis() + 5000
        // Compares by size only, so it returns as soon as count entries are there; on timeout it
        // simply returns, and the assertions after it see the shorter list.
        while (activity.listProjects().size != count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun homeScreenListsTheProjectsSavedOnDisk() {
        val app = RuntimeEnvironment.getApplication()
        // Saved as the editor saves a project: the scene's text in the project's scene file.
        val id = UUID.randomUUID()
        app.projectCacheByUuid(id).writeText(serializeScene(Scene(title = "Trip", width = 1080, height = 1920, totalTime = 4000)))

        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        awaitProjects(activity, 1)

        val project = activity.listProjects().single()
        // The id is the UUID the file was saved under, as a string.
        assertEquals(id.toString(), project.id)
        assertEquals("Trip", project.title)
        assertEquals(1080 to 1920, project.width to project.height)
        assertEquals(4000, project.totalTime)
    }

    @Test
    fun listFollowsTheSortOrderAndKeepsAnUnreadableFile() {
        val app = RuntimeEnvironment.getApplication()
        PersistSettings.projectSortOrder = PersistSettings.ProjectSortOrder.TITLE
        val b = UUID.randomUUID()
        val a = UUID.randomUUID()
        app.projectCacheByUuid(b).writeText(serializeScene(Scene(title = "Beach")))
        app.projectCacheByUuid(a).writeText(serializeScene(Scene(title = "alps")))
        val broken = UUID.randomUUID()
        app.projectCacheByUuid(broken).writeText("not a scene")

        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        awaitProjects(activity, 3)

        // Titles sort without regard to case; the unreadable file is listed under its name with an empty title.
        assertEquals(listOf(broken, a, b).map { it.toString() }, activity.listProjects().map { it.id })
        // Worked order: "" < "alps" < "Beach" when case is ignored; a case-sensitive order would
        // put "Beach" before "alps", since 'B' (66) sorts before 'a' (97).
        assertEquals(listOf("", "alps", "Beach"), activity.listProjects().map { it.title })
    }
}
