/*
 * Drives the editor end to end under Robolectric. A styled shape is saved as a preset, and the
 * preset screen is opened from the layer bar. A tap on the preset returns a result, which is
 * handed back to the editor. The second, unstyled shape is then expected to take the saved colour
 * fill without the preset's effects.
 */
package com.prinovo.maineditor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.brimedex.DebugMenuDriver
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.keyable
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import com.prinovo.maineditor.pririno.ui.PririNoActivity
import functional.Either
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StylePresetTest {

    @Test
    fun presetPickedOnThePresetScreenStylesTheSelectedLayerWithItsEffectsLockedUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val editor = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java)).setup().get()
        val holder = editor.sceneHolder
        val red = SolidColor(0xFFFF0000.toInt()).keyable()
        val styled = SceneElement(SceneElementType.Shape, 0, 1000, id = 1L, fillType = FillType.COLOR, fillColor = red,
            visualEffects = mapOf(5L to KeyableVisualEffectRef("glow", 5L)), visualEffectOrder = listOf(5L))
        // The scene holds two shapes spanning 0 to 1000 ms. Only id 2 is selected, so the preset
        // is applied to it while shape 1 is the preset's source.
        holder.setScene(holder.scene.copy(totalTime = 1000, elements = listOf(styled, SceneElement(SceneElementType.Shape, 0, 1000, id = 2L))),
            SceneSelection(selectedElements = setOf(2L)))
        // The preset is saved at time 0 under the title tapped below. The cast to Right throws,
        // failing the test, if saving returns an error.
        val presetId = (editor.viewModel.saveSceneElementAsPreset(editor.projectId!!, holder.scene, styled, 0, "Red glow") as Either.Right).value

        // The layer bar's sixth button opens the preset screen for the selected layer.
        editor.binding.propertyGrid.senaryButton.performClick()
        // The request is kept so that its intent can be paired with the screen's result further
        // down.
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(PririNoActivity::class.java.name, started.intent.component!!.className)

        // The launcher's extras share one hidden key (its last value wins), so the saved preset's id is put under it here.
        val screen = Robolectric.buildActivity(PririNoActivity::class.java, Intent(started.intent).putExtra("", arrayOf(presetId))).setup().get()
        DebugMenuDriver.tap(screen, "Red glow")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Robolectric does not route a result back by itself, so the screen's code and data are
        // handed to the editor against the same request intent.
        shadowOf(editor).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        // Applying the result may take more looper turns, so this loop idles for up to five
        // seconds until layer 2 has a colour fill. The asserts below then catch a timeout.
        val end = System.currentTimeMillis() + 5000
        while (holder.scene.elements.first { it.id == 2L }.fillType != FillType.COLOR && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val layer = holder.scene.elements.first { it.id == 2L }
        assertEquals(FillType.COLOR, layer.fillType)
        assertEquals(red, layer.fillColor)
        // An empty effect order shows that the glow from the preset was not carried onto the
        // layer.
        assertEquals(emptyList<Long>(), layer.visualEffectOrder)
    }
}
