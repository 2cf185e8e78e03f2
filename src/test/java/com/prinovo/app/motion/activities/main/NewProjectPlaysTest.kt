package com.prinovo.app.motion.activities.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.frameCount
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** A project made from the home screen gets its length from the layers added to it, and plays them to their end. */
@RunWith(RobolectricTestRunner::class)
class NewProjectPlaysTest {

    @Test
    fun aProjectMadeFromTheHomePlaysItsLayersToTheirEnd() {
        val app = RuntimeEnvironment.getApplication()
        PersistSettings.projectsCreated = 1 // not a first project: no resolution is chosen from the device's encoders
        PersistSettings.newProjectRes = 720
        PersistSettings.newProjectFps = 24
        val looper = shadowOf(Looper.getMainLooper())
        val home = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)).setup().get()
        home.binding.root.requireViewById<View>(R.id.new_project_button).performClick()
        looper.idle()
        val screen = home.supportFragmentManager.fragments.filterIsInstance<NewProjectFragment>().single().requireView()
        screen.requireViewById<EditText>(R.id.name_input_2).setText("Holiday Reel")
        screen.requireViewById<View>(R.id.button4).performClick() // 9:16
        screen.requireViewById<View>(R.id.confirm_button_2).performClick()
        looper.idle()
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // A shape, a text and a drawing, each 5 s from the playhead at 0: the scene lasts until they end.
        for (entry in 0..2) {
            editor.binding.navBar.addButton.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(entry))
        }
        assertEquals(List(3) { 0 to 5000 }, editor.sceneHolder.scene.elements.map { it.startTime to it.endTime })
        assertEquals(5000, editor.sceneHolder.scene.totalTime)
        assertEquals(60, editor.sceneHolder.scene.frameCount) // what an export writes: 5 s at 12 fps (see the README on the create screen's extras)

        // Play runs the playhead and the timeline over the layers to the scene's end, where it stops.
        editor.binding.recordContainer.performClick()
        val deadline = System.currentTimeMillis() + 60_000
        while (editor.isPlaying && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            looper.idleFor(Duration.ofMillis(100))
        }
        assertEquals(5000 to 5000, editor.currentTime to (editor.binding.propertyRecycler.layoutManager as TimelineLayoutManager).currentTime)
        assertTrue(!editor.isPlaying)
    }
}
