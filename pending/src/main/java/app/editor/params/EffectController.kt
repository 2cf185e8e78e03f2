package app.editor.params

import android.view.SurfaceView
import android.view.View
import app.motion.keypad.EditorItem
import app.motion.keypad.KeypadFragment
import app.motion.keypad.KeypadVisibilityAction
import app.guide.SceneChanges
import app.timeline2.Countable
import app.ui.binding.ControlPanelBinding
import app.undo.UndoHistory
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.fragments.HiltMoveTransformFragment
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.boundsAtTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.userparam.PointType
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.XYZType
import com.prinovo.app.motion.scene.valueAtTime
import geometry.GeometryUtil
import geometry.PointFactory
import geometry.SizeFactory
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import state.Pos
import util.StringDecoder

class EffectController : HiltMoveTransformFragment(), Countable {

    private var callback: UndoHistory.Observer? = null

    private fun createUserParameter(): UserParameter? {
        val scene = Pos.sceneOf(this) ?: return null
        return when (checkedParameterTypeId()) {
            R.id.user_parameter_xy -> UserParameter.Point(
                StringDecoder.decode("", 969),
                "",
                locked = false,
                min = Vector2D(-1.0f, -1.0f),
                max = Vector2D(
                    -1.0f,
                    -1.0f
                ),
                default = Vector2D(0.0f, 0.0f),
                PointType.LAYER,
                step = 0.1f
            )
            R.id.user_parameter_xyz -> UserParameter.XYZ(
                StringDecoder.decode("", 3),
                "",
                false,
                Vector3D(-9999999.0f, -9999999.0f, -9999999.0f),
                Vector3D(9999999.0f, 9999999.0f, 9999999.0f),
                Vector3D(scene.width / 2.0f, scene.height / 2.0f),
                XYZType.Translate3D
            )
            R.id.user_parameter_angle -> UserParameter.Angle(
                StringDecoder.decode("", 63),
                "",
                locked = true,
                min = -3600000.0f,
                max = 3600000.0f,
                default = 0.0f
            )
            else -> return null
        }


    }

    private fun buildGuides(scene: Scene, originalElement: SceneElement) : List<SceneChanges.GuideSpec>? {
        return if (getRenderHelper().labelSeven.isActivated) {
            buildMoveGuides(scene, originalElement)
        } else {
            buildResizeGuides(scene, originalElement)
        }
    }

    private fun showScaleSnapDialog(
        isWidth: Boolean,
        scaleSnapBuilder: ScaleSnapBuilder
    ) {

            val element = Pos.getFragmentSelectedElement(this) ?: return
            val effectiveTime = fractionalTime(element, Pos.getFragmentCurrentTime(this))
            val scene = Pos.sceneOf(this) ?: return
            val bounds = element.boundsAtTime(scene, effectiveTime, Pos.getFragmentCurrentFrame(this), scene.framesPerHundredSeconds)
            val trans = element.transform
            val s = trans.scale.valueAtTime(effectiveTime)
            val fov = element.cameraProperties.fov.valueAtTime(effectiveTime)
            val minSide = min(bounds.width, bounds.height)
            val maxSide = max(bounds.width, bounds.height)

            // The longer side starts at scale 1; the shorter one relative to the longer
            val startScale = if (if (isWidth) bounds.width == maxSide else bounds.height == maxSide) 1.0f else {
                maxSide / minSide
            }
            val startValue = if (isWidth) bounds.width else bounds.height

            val items = listOf(
                EditorItem(
                    startValue,
                    1.0f,
                    0.0f,
                    999999.0f,
                    resources.getString(if (isWidth) R.string.label_width else R.string.label_height),
                    true
                ))
            val callbackRef = Ref.ObjectRef<UndoHistory.Observer>()
            val keypadFragment = KeypadFragment()
            keypadFragment.items = items

                keypadFragment.onValuesChanged = KeyableValueSetter(callbackRef, keypadFragment, startValue, null, this, fov, startValue, startScale, s, isWidth, scaleSnapBuilder, scene)
                keypadFragment.onToggle = KeypadVisibilityAction(callbackRef)

                val anchor = activity?.findViewById<SurfaceView>(R.id.preview_image)
            if (anchor != null) {
                val panelRes = resources
                val anchorLoc = IntArray(2)
                anchor.getLocationInWindow(anchorLoc)
                val offsetResId = panelRes.getIdentifier(
                    StringDecoder.decode("", 5),
                    StringDecoder.decode("", 27),
                    StringDecoder.decode("", 245)
                )
                val anchorY = anchorLoc[1].toFloat()
                val paddingY = if (offsetResId > 0) {
                    anchorY - panelRes.getDimensionPixelSize(offsetResId)
                } else {
                    anchorY
                }
                keypadFragment.setPadding(
                    GeometryUtil.rectOf(
                        PointFactory.of(
                            anchorLoc[0],
                            paddingY
                        ), SizeFactory.of(anchor.width, anchor.height)
                    )
                )
            }




                parentFragmentManager.beginTransaction().addToBackStack(StringDecoder.decode("", 20)).add(android.R.id.content, keypadFragment).commit()



    }

    companion object {

        fun onHeightSnapClicked(r: EffectController, wp: ScaleSnapBuilder, view: View) {
            handleHeightSnap(r, wp, view)
        }

        fun setCallback(r: EffectController, observer: UndoHistory.Observer) {
            r.callback = observer
        }

        fun onTogglePanelClicked(r: EffectController, view: View) {
            togglePanelVisibility(r, view)
        }

        fun getBinding(r: EffectController): ControlPanelBinding {
            return r.getRenderHelper()
        }

        private fun handleHeightSnap(
            r: EffectController,
            wp: ScaleSnapBuilder,
            view: View
        ) {
            r.showScaleSnapDialog(false, wp)
        }

        private fun togglePanelVisibility(
            r: EffectController,
            view: View
        ) {
            if (r.getRenderHelper().sectionLayout.isActivated) {
                r.showValueEditor(2)
            } else {
                r.getRenderHelper().sectionLayout.setActivated(true)
                r.getRenderHelper().labelSeven.setActivated(false)
                r.getRenderHelper().valueLabelEight.setVisibility(0)
                r.getRenderHelper().iconSix.setVisibility(4)
                r.getRenderHelper().iconSeven.setVisibility(4)
                r.getRenderHelper().valueLabelNine.setVisibility(4)
            }
        }
    }


}
