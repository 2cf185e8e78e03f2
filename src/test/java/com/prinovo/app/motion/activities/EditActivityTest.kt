package com.prinovo.app.motion.activities

import android.content.Intent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import codec.StringCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditActivityTest {

    @Test
    fun newProjectIntentOpensTheEditorOnItsScene() {
        val app = RuntimeEnvironment.getApplication()
        // Written as the new-project screen writes it.
        val intent = Intent(app, EditActivity::class.java)
            .putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()

        assertTrue(activity.generatedComponent() is SelectionAdapter)
        assertSame(activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("Trip", activity.sceneHolder.rootScene.title)
        assertEquals("Trip", activity.binding.actionTitle.text.toString())

        activity.binding.actionBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
