/*
 * Writes Scenes with serializeScene, reads them with unserializeScene, and compares the result
 * with the original once engine state is normalized on both sides. Other tests feed hand-written
 * XML: a text that is no scene, and a layer of unknown type read with and without
 * skipInvalidElements. The last is a scene of an older formatVersion, upgraded on read down to its
 * nested scenes.
 */
package com.prinovo.app.motion.scene.serializer

import android.net.Uri
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.scene.*
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneSerializerTest {

    /** Engine state is given out afresh on every read, so it is left out of the comparison. */
    private fun Scene.withoutEngineState(): Scene = copy(elements = elements.map {
        // Recurses, so layers of nested scenes are normalized too.
        it.copy(engineState = EngineState(0L), nestedScene = it.nestedScene.withoutEngineState())
    })

    @Test
    fun aSceneReadsBackAsItWasWritten() {
        // The second keyframe of this keyed location carries an easing, so keyframes and easings
        // must both survive the round trip.
        val location = KeyableVector3D(true, listOf(Keyframe(0f, Vector3D(1f, 2f, 3f)), Keyframe(0.5f, Vector3D(4f, 5f, 6f), CubicBezierEasing.EASE_OUT)), emptyList())
        // The text holds <, > and &, which XML must escape, and the layer also sets a gradient, an
        // image, a border, an effect and an outline.
        val text = SceneElement(
            SceneElementType.Text, 100, 900, id = 7L, label = "title",
            transform = KeyableTransform(location = location, rotation = keyable(45f)),
            text = StyledText("Hello <world> & you", 24f, "serif", StyledTextAlign.CENTER, 300f),
            fillType = FillType.GRADIENT,
            fillGradient = GradientFill.DEFAULT.copy(type = GradientType.RADIAL),
            fillImage = Uri.parse("content://media/1"),
            borders = listOf(KeyableEdgeDecoration(enabled = true, borderId = 1, color = keyable(SolidColor(0.25f, 0.5f, 0.75f, 1f)))),
            visualEffects = mapOf(3L to KeyableVisualEffectRef("blur", 3L, mapOf("amount" to KeyableUserParameterValue(0.5f)))),
            visualEffectOrder = listOf(3L),
            outline = KeyableCubicBSpline(listOf(KeyableCBKnot(keyable(Vector2D(1f, 1f)), keyable(Vector2D(0f, 2f)))), true).let { KeyableCompoundCubicBSpline(listOf(it)) },
        )
        // A nested scene with its own size, retiming method and layer checks that scenes inside
        // layers are written too.
        val nested = SceneElement(SceneElementType.Scene, 0, 1000, id = 8L,
            nestedScene = Scene(width = 100, height = 50, reTimingMethod = ReTimingMethod.LOOP, elements = listOf(SceneElement(SceneElementType.Shape, 0, 10, id = 9L))))
        val scene = Scene(title = "demo", width = 640, height = 360, framesPerHundredSeconds = 2500, totalTime = 4000,
            background = SolidColor.WHITE, elements = listOf(text, nested), bookmarks = mapOf(500 to SceneBookmark("drop")))

        val read = unserializeScene(serializeScene(scene))

        // Both sides are normalized, since only engine state may differ.
        assertEquals(scene.withoutEngineState(), read.withoutEngineState())
    }

    @Test(expected = MalformedSceneException::class)
    fun textThatIsNotASceneIsRefused() {
        unserializeScene("<project><element/></project>")
    }

    @Test
    fun anUnreadableLayerIsLeftOutOnlyWhenAsked() {
        // Nonsense names no layer type.
        val xml = "<scene><element type=\"Shape\" id=\"1\"/><element type=\"Nonsense\" id=\"2\"/></scene>"
        // With skipping on, the bad layer is dropped and the good one kept.
        assertEquals(listOf(1L), unserializeScene(xml, skipInvalidElements = true).elements.map { it.id })
        try {
            unserializeScene(xml)
            // Reached only if the default read did not refuse the bad layer, which fails the test.
            throw AssertionError("expected MalformedSceneException")
        } catch (expected: MalformedSceneException) {
        }
    }

    @Test
    fun anOldProjectsLayersStretchTheirTexturesOnceUpgraded() {
        // Version 105, with a shape at the top level and another inside a nested scene.
        val xml = "<scene formatVersion=\"105\"><element type=\"Shape\" id=\"1\"/>" +
            "<element type=\"Scene\" id=\"2\"><scene><element type=\"Shape\" id=\"3\"/></scene></element></scene>"
        val read = unserializeScene(xml)
        // Reading upgrades the scene to version 106.
        assertEquals(106, read.formatVersion)
        assertEquals(listOf(TextureCropMode.STRETCH, TextureCropMode.STRETCH), read.elements.map { it.textureCropMode })
        // The upgrade also reaches layers of nested scenes.
        assertEquals(TextureCropMode.STRETCH, read.elements[1].nestedScene.elements.single().textureCropMode)
    }
}
