package app.preset

import app.preset2.PresetApplier
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.widget.PresetOption

// The preset logic is implemented in native code
class StylePresetApplier(private val iapManager: LicenseManager) : PresetApplier {
    /**
     * Each external member throws UnsatisfiedLinkError if no loaded native library provides it.
     */
    override external fun XF(
        element: SceneElement,
        presetId: String,
        styleElement: SceneElement,
        sceneHolder: SceneHolder
    )

    override external fun h(
        elements: List<SceneElement>,
        styleElement: SceneElement,
        optList: Set<PresetOption>,
        sceneHolder: SceneHolder
    )

    /**
     * This is a native helper that only this class can call.
     */
    private external fun r5(
        elements: List<SceneElement>,
        styleElement: SceneElement,
        optList: Set<PresetOption>,
        sceneHolder: SceneHolder,
        isPreset: Boolean
    )

    /**
     * Returns a set of PresetOption for the element.
     */
    private external fun qu(element: SceneElement): Set<PresetOption>
}
