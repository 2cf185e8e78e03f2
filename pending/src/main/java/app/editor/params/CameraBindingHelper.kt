/*
 * Builds small function objects that change the camera properties of the selected scene element,
 * plus property accessors that delegate to property references. Lens actions either restore or
 * recapture the host's state, then call host.applyLensAction. Each updater takes a scene and an
 * element and returns a copy with one camera property replaced. ParamValueApplier turns floats
 * entered on the keypad into a value and passes a CameraFovUpdater to
 * SceneHolderProvider.updateSelectedElement.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import com.prinovo.app.motion.scene.CameraProperties
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.calcCameraFov
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import app.motion.keypad.KeypadFragment
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty1
import sceneholder.SceneHolderProvider

internal class LensResetAction(private val host: CameraBindingHelper) : () -> Unit {
    /**
     * Restores host.capturedState before requesting RESET, so the reset starts from the state
     * saved most recently.
     */
    override fun invoke() {
        host.capturedState.restore()
        host.applyLensAction(CameraBindingHelper.LensAction.RESET)
    }
}

internal class LensRefreshAction(private val host: CameraBindingHelper) : () -> Unit {
    /**
     * The order matters: capturedState is replaced with a fresh capture before REFRESH, so a later
     * LensResetAction returns to this point.
     */
    override fun invoke() {
        host.capturedState = SceneHelpers.captureState(host)
        host.applyLensAction(CameraBindingHelper.LensAction.REFRESH)
    }
}

/**
 * Every KProperty1 member comes from SceneElement::cameraProperties except name, which is
 * overridden to return that reference's name.
 */
internal object CameraPropertiesAccessor :
    KProperty1<SceneElement, CameraProperties> by SceneElement::cameraProperties {
    override val name: String
        get() = SceneElement::cameraProperties.name
}

internal class CameraFovUpdater(
    private val host: CameraBindingHelper,
    private val fov: Float,
) : (Scene, SceneElement) -> SceneElement {

    /**
     * Builds a new fov keyable through copyWithComputedValueForTime at the host's current time,
     * then copies the element with only fov changed and the rest of currentProps kept.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        val currentProps = element.cameraProperties
        val fovKeyable = copyWithComputedValueForTime(
            element.cameraProperties.fov,
            scene,
            element,
            SceneHelpers.currentTime(host),
            CameraFovCalculator(scene, fov),
        ) as KeyableFloat

        return element.copy(cameraProperties = currentProps.copy(fov = fovKeyable))
    }

    /**
     * Wraps calcCameraFov(scene, fov) as a function of time, so the same fov applies at any time.
     */
    private class CameraFovCalculator(
        private val scene: Scene,
        private val fov: Float
    ) : (Float) -> Float {
        // The current keyframe value is ignored; the result depends only on the entered fov.
        override fun invoke(time: Float): Float =
            calcCameraFov(scene, fov)
    }
}

internal class CameraBooleanCopier(
    private val value: Boolean
) : (Scene, SceneElement) -> SceneElement {

    /**
     * The copy is positional: components one and two are passed back unchanged and value fills the
     * third slot, while any later properties keep the values they have in props.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        val props = element.cameraProperties
        return element.copy(
            // replaces the third property of CameraProperties
            cameraProperties = props.copy(props.component1(), props.component2(), value)
        )
    }
}

internal class CameraFlagCopier(
    private val value: Boolean
) : (Scene, SceneElement) -> SceneElement {

    /**
     * Components one to six are passed through and value takes the seventh slot, while any later
     * properties keep their values from props.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        val props = element.cameraProperties
        return element.copy(
            // replaces the seventh property of CameraProperties
            cameraProperties = props.copy(
                props.component1(),
                props.component2(),
                props.component3(),
                props.component4(),
                props.component5(),
                props.component6(),
                value
            )
        )
    }
}

class ParamValueApplier(
    private val ref: Ref.ObjectRef<Any?>,
    private val keypad: KeypadFragment,
    private val value: Any?,
    private val parameter: UserParameter?,
    private val host: CameraBindingHelper
) : (List<Float>) -> Unit {

    /**
     * ref is shared across calls, so a capture made on the first entry stays in place for later
     * entries.
     */
    override fun invoke(values: List<Float>) {
        // The state is captured only once, before the first entered value is applied.
        if (ref.element == null) {
            ref.element = SceneHelpers.captureState(keypad)
        }

        // The branch is picked by the runtime type of value, and values must have at least as many
        // entries as the chosen type has components, for example three for Vector3D.
        val newValue = when {
            value is Quaternion -> {
                Quaternion.fromEulerAngles(
                    values[0].toDouble(),
                    values[1].toDouble(),
                    values[2].toDouble()
                )
            }
            value is Vector2D -> Vector2D(values[0], values[1])
            value is Vector3D -> Vector3D(values[0], values[1], values[2])
            value is Float -> {
                // A Spinner divides the entry by its multiplier before conversion, so 50 with a
                // multiplier of 100 becomes 0.5.
                when (parameter) {
                    is UserParameter.Slider -> calcSliderTypeValueForSaving(parameter.sliderType, values[0])
                    is UserParameter.Spinner -> calcSliderTypeValueForSaving(parameter.sliderType, values[0] / parameter.multiplier)
                    else -> values[0]
                }
            }
            else -> values[0]
        }

        // The result is applied through CameraFovUpdater, so it lands in the fov of the selected
        // element.
        SceneHolderProvider.updateSelectedElement(
            host,
            CameraFovUpdater(host, newValue as Float)
        )
    }
}

/**
 * Follows the same delegation pattern as CameraPropertiesAccessor.
 */
internal object SceneCameraSettingsAccessor :
    KProperty1<SceneElement, CameraProperties> by SceneElement::cameraProperties {
        override val name: String
            get() = SceneElement::cameraProperties.name
    }

internal object SceneCameraAccessor :
    KProperty1<SceneElement, CameraProperties> by SceneElement::cameraProperties {
        override val name: String
            get() = SceneElement::cameraProperties.name
    }

/**
 * Delegates to CameraProperties::fogColor, and name reports that property's name.
 */
internal object CameraFogColorAccessor :
    KProperty1<CameraProperties, Any?> by CameraProperties::fogColor {
        override val name: String
            get() = CameraProperties::fogColor.name
    }
