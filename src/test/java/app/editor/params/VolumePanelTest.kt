/*
 * Tests the volume panel on a selected audio layer. The slider sets the layer's gain, and the
 * keyframe button adds and removes gain keyframes. The slider must still drive the gain after the
 * fragment's view is detached and reattached. The shared helper gives the scene a total time of
 * 1000, equal to the layer's span, selects the sound and opens the panel from the layer bar's
 * fourth button. The last test checks only that a cancelled ValueAnimator reports through
 * addAnimatorListener exactly once, with true.
 */
package app.editor.params

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.valueAtTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VolumePanelTest {

    /** An editor whose one layer, a sound, is selected, with the volume panel opened from the layer bar. */
    private fun openVolumePanelOnASound(): EditActivity {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        val sound = SceneElement(SceneElementType.Audio, 0, 1000, id = 9L, src = Uri.parse("file:///sdcard/sound.m4a"))
        // With totalTime equal to the layer's end of 1000, seekTo(1000) later lands on the layer's
        // last moment.
        holder.setScene(holder.scene.copy(totalTime = 1000, elements = listOf(sound)), SceneSelection(selectedElements = setOf(9L)))
        activity.binding.propertyGrid.quaternaryButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        return activity
    }

    @Test
    fun volumeFromTheSliderKeyedAtTwoTimesThroughTheAnimatorPanelsKeyframeButton() {
        val activity = openVolumePanelOnASound()
        val holder = activity.sceneHolder
        shadowOf(Looper.getMainLooper()).idle()
        val view = (activity.supportFragmentManager.fragments.single() as VolumeEditPanel).requireView()
        val slider = view.findViewById<SeekBar>(R.id.volumeSeekBar)!!
        // Sets the progress and then calls the listener as a user drag would; progress is read as
        // a percentage.
        fun drag(percent: Int) {
            slider.progress = percent
            shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, percent, true)
        }
        fun gain() = holder.scene.elements.single().gain

        drag(50)
        // 50 on the slider is expected as a gain of 0.5.
        assertEquals(0.5f, gain().valueAtTime(0f), 0.0001f)

        // Keyframing on at the start, then 100 % at the layer's end: halfway the volume lies between.
        view.findViewById<View>(R.id.keyframe_button)!!.performClick()
        // Keyframe times are held as a fraction of the layer's span, so this seek to 1000 ms
        // becomes time 1 in the check below.
        activity.seekTo(1000)
        drag(100)
        assertEquals(listOf(0f to 0.5f, 1f to 1f), gain().keyframes.map { it.time to it.value })
        // Linear between the keys: 0.5 + (1 − 0.5) × 0.5 = 0.75.
        assertEquals(0.75f, gain().valueAtTime(0.5f), 0.0001f)

        // At the last keyframe the button takes it off again.
        view.findViewById<View>(R.id.keyframe_button)!!.performClick()
        // At time 1 the button removes that key and leaves the one at 0.
        assertEquals(listOf(0f to 0.5f), gain().keyframes.map { it.time to it.value })
    }

    @Test
    fun thePanelsSliderWorksAgainOnceItsViewIsMadeAnew() {
        val activity = openVolumePanelOnASound()
        val holder = activity.sceneHolder
        val panel = activity.supportFragmentManager.fragments.single() as VolumeEditPanel
        // Its view is dropped and made again, as when a screen laid over it goes.
        activity.supportFragmentManager.beginTransaction().detach(panel).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(panel).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Looked up again in the new view; the slider from before the detach belongs to the
        // dropped view.
        val slider = panel.requireView().findViewById<SeekBar>(R.id.volumeSeekBar)!!
        slider.progress = 50
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 50, true)
        assertEquals(0.5f, holder.scene.elements.single().gain.valueAtTime(0f), 0.0001f)
    }

    @Test
    fun aCancelledPanelAnimationIsReportedOnceAsCancelled() {
        val reports = mutableListOf<Boolean>()
        // Started and cancelled at once, before any frame runs; reports collects each Boolean the
        // listener is given.
        ValueAnimator.ofInt(0, 100).apply { duration = 200; addAnimatorListener { reports += it }; start(); cancel() }
        assertEquals(listOf(true), reports)
    }
}
