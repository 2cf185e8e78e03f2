/*
 * Decides whether a scene element differs from a plain, undecorated state by comparing its stroke,
 * borders, shadow, blending, transform animation, text settings, gain, effects and speed map to
 * fixed defaults.
 */
package app.preset

import com.prinovo.app.motion.scene.BlendingMode
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.StyledTextAlign
import com.prinovo.app.motion.scene.keyable

import app.preset2.ElementFilter

/**
 * Holds no state, so one instance can serve any number of checks.
 */
class PlainElementCheck : ElementFilter {

    /**
     * The && chain stops at the first field that differs, and .not() turns that into true. For
     * example, an element whose font size is 24f fails the fontSize test, so matches returns true.
     * Scale, location, rotation, skew and pivot are checked only for keyframes, so a fixed
     * non-default scale still yields false. Opacity, gain and speed map are compared by value.
     */
    override fun matches(element: SceneElement): Boolean {
        if (
            element.type == SceneElementType.Shape &&
            element.fillType == FillType.MEDIA &&
            element.transform.rotation == 90f.keyable()
        ) {
            // The result of this check is not used
        }

        // False only when the element has no stroke, borders, shadow,
        // effects or keyframes and keeps the default text, gain and speed
        return (
            element.stroke == KeyableEdgeDecoration.NO_STROKE &&
                element.borders.isEmpty() &&
                element.dropShadow == KeyableEdgeDecoration.NO_SHADOW &&
                element.blendingMode == BlendingMode.NORMAL &&
                element.transform.opacity == KeyableFloat.ONE &&
                !element.transform.scale.keyed &&
                !element.transform.location.keyed &&
                !element.transform.rotation.keyed &&
                !element.transform.skew.keyed &&
                !element.transform.pivot.keyed &&
                element.text.font == "" &&
                element.text.fontSize == 18f &&
                element.text.align == StyledTextAlign.LEFT &&
                element.gain == 1f.keyable() &&
                element.visualEffects.isEmpty() &&
                element.visualEffectOrder.isEmpty() &&
                element.speedMap == KeyableFloat.ONE
            ).not()
    }
}
