package app.preset

import app.preset2.PresetApplier
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import com.prinovo.app.motion.scene.BlendingMode
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.widget.PresetOption

/**
 * Applies a style preset, or a style copied from another layer, to layers: each chosen aspect of
 * [PresetOption] is taken from the style element. A preset's effects are premium: without an
 * active licence they stay locked and the preset brings the rest of its style only.
 */
class StylePresetApplier(private val iapManager: LicenseManager) : PresetApplier {
    override fun applyPreset(
        element: SceneElement,
        presetId: String,
        styleElement: SceneElement,
        sceneHolder: SceneHolder
    ) = applyStyle(listOf(element), styleElement, presetOptionsOf(styleElement), sceneHolder, true)

    override fun applyPresetToAll(
        elements: List<SceneElement>,
        styleElement: SceneElement,
        optList: Set<PresetOption>,
        sceneHolder: SceneHolder
    ) = applyStyle(elements, styleElement, optList, sceneHolder, false)

    /**
     * Gives each of [elements] the aspects [optList] of [styleElement] and puts it back into the
     * scene; text style goes to text layers only.
     */
    private fun applyStyle(
        elements: List<SceneElement>,
        styleElement: SceneElement,
        optList: Set<PresetOption>,
        sceneHolder: SceneHolder,
        isPreset: Boolean
    ) {
        val options = if (isPreset && !iapManager.hasActiveLicense()) optList - PresetOption.EFFECTS else optList
        for (element in elements) {
            var styled = element
            for (option in options) {
                styled = when (option) {
                    PresetOption.FILL -> styled.copy(fillType = styleElement.fillType, fillColor = styleElement.fillColor, fillGradient = styleElement.fillGradient)
                    PresetOption.STROKE -> styled.copy(stroke = styleElement.stroke)
                    PresetOption.BORDERS -> styled.copy(borders = styleElement.borders)
                    PresetOption.SHADOW -> styled.copy(dropShadow = styleElement.dropShadow)
                    PresetOption.TEXT_STYLE -> if (styled.type != SceneElementType.Text) styled else
                        styled.copy(text = styled.text.copy(font = styleElement.text.font, fontSize = styleElement.text.fontSize, align = styleElement.text.align))
                    PresetOption.OPACITY -> styled.copy(transform = styled.transform.copy(opacity = styleElement.transform.opacity))
                    PresetOption.BLENDING -> styled.copy(blendingMode = styleElement.blendingMode)
                    PresetOption.EFFECTS -> styled.copy(visualEffects = styleElement.visualEffects, visualEffectOrder = styleElement.visualEffectOrder)
                }
            }
            sceneHolder.update(styled)
        }
    }

    /** The aspects of [element]'s style that differ from a plain layer's. */
    private fun presetOptionsOf(element: SceneElement): Set<PresetOption> = buildSet {
        if (element.fillType != FillType.NONE) add(PresetOption.FILL)
        if (element.stroke != KeyableEdgeDecoration.NO_STROKE) add(PresetOption.STROKE)
        if (element.borders.isNotEmpty()) add(PresetOption.BORDERS)
        if (element.dropShadow != KeyableEdgeDecoration.NO_SHADOW) add(PresetOption.SHADOW)
        if (element.type == SceneElementType.Text) add(PresetOption.TEXT_STYLE)
        if (element.transform.opacity != KeyableFloat.ONE) add(PresetOption.OPACITY)
        if (element.blendingMode != BlendingMode.NORMAL) add(PresetOption.BLENDING)
        if (element.visualEffectOrder.isNotEmpty()) add(PresetOption.EFFECTS)
    }
}
