/*
 * Checks what happens when a style preset is applied to a layer for a user without an active
 * licence. The preset's fill type, fill colour and blending mode are copied onto the layer in the
 * scene holder, but its visual effects are left out, so the layer's effect order stays empty.
 */
package app.preset

import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.scene.BlendingMode
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.keyable
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StylePresetApplierTest {

    @Test
    fun presetStylesTheLayerAndItsEffectsStayLockedUnpaid() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        // The licence manager comes from the app's component graph, and the test relies on it
        // reporting no active licence.
        val licence = (app.generatedComponent() as AppComponents.SingletonC).licenseManager()
        assertFalse(licence.hasActiveLicense())
        val layer = SceneElement(SceneElementType.Shape, 0, 1000, id = 3L)
        val holder = SceneHolder()
        // The layer must be in the holder's scene, since applyPreset writes the styled layer back
        // there.
        holder.scene = holder.scene.copy(elements = listOf(layer))
        val preset = SceneElement(SceneElementType.Shape, 0, 1000, id = 90L,
            fillType = FillType.COLOR, fillColor = SolidColor(0xFFFF0000.toInt()).keyable(), blendingMode = BlendingMode.entries.last(),
            visualEffects = mapOf(1L to KeyableVisualEffectRef("glow", 1L)), visualEffectOrder = listOf(1L))

        StylePresetApplier(licence).applyPreset(layer, "preset-1", preset, holder)

        // single also checks that applying the preset neither added a layer nor left two behind.
        val styled = holder.scene.elements.single()
        assertEquals(FillType.COLOR, styled.fillType)
        assertEquals(preset.fillColor, styled.fillColor)
        assertEquals(preset.blendingMode, styled.blendingMode)
        assertEquals(emptyList<Long>(), styled.visualEffectOrder)
    }
}
