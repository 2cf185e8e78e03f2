/*
 * Edits the selected scene element's transform from one control panel. Pads drag the location or
 * pivot, spinners set size and skew, a rotate dial sets rotation, and labels open keypad fragments
 * for typed values. bindScene reads the transform at the element's local time and writes it into
 * labels and spinners, taking size snap ticks from other visible elements. buildGuides hands out
 * snap guides: depth (Z) guides from buildMoveGuides while labelSeven is activated, plane (X/Y)
 * guides from buildResizeGuides otherwise. inputField picks which parameter showParameterEditor
 * builds, and observer holds the undo batch between a rotate drag's start and stop. getTabs and
 * getAnimatorBindings read the current selection on each call, so cameras get a different set of
 * tabs and bindings.
 */
package app.editor.params

import android.view.View
import com.prinovo.app.motion.activities.edit.fragments.HiltMoveTransformFragment
import com.prinovo.app.motion.activities.edit.fragments.MoveTransformFragment
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.applyCameraAndParenting
import com.prinovo.app.motion.scene.applyLayerParenting
import com.prinovo.app.motion.scene.boundsAtTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.getActiveCameraAtTime
import com.prinovo.app.motion.scene.sceneTime
import com.prinovo.app.motion.scene.valueAtTime
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.ControlPanelBinding
import app.guide.AnchorMode
import app.guide.GuideSpec
import app.motion.time.currentTime
import app.motion.time.currentFrame as frame
import app.motion.time.sceneHolder
import util.StringDecoder
import app.timeline2.Countable
import android.view.SurfaceView
import change.Axis
import change.ChangeSource
import change.TransformChanges
import change.ValueChange
import cipher.FallbackDecoder
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Transform
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForViewing
import app.motion.time.SceneHelpers
import geometry.boundsOf
import geometry.pointOf
import geometry.sizeOf
import app.motion.keypad.EditorItem
import app.motion.keypad.KeypadFragment
import app.motion.keypad.KeypadVisibilityAction
import kotlin.jvm.internal.Ref
import app.undo.UndoHistory
import app.motion.time.getFragmentCurrentTime
import fragments.sceneOf
import app.editor.params.Decoder
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.boundsInScene
import com.prinovo.app.motion.scene.isFinite
import java.text.NumberFormat
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import com.prinovo.widget.ActionPopup
import app.guide.SceneChanges
import com.prinovo.app.motion.scene.userparam.PointType
import com.prinovo.app.motion.scene.userparam.XYZType
import kotlin.math.max
import kotlin.math.min
import app.guide.KeyframeFactory
import app.guide.KeyframeType
import com.prinovo.app.motion.activities.edit.fragments.MoveTransformFragment.ParseException
import android.content.Context
import app.lens.PropertyLens
import app.lens.PropertyPath
import app.motion.time.selectedSceneElement as selectedElement
import app.editor.params.TabbedToolbarFragment.TabEntry
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.CameraProperties
import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.animators.AnimatorOf
import javax.inject.Inject
import android.os.Bundle
import android.view.ViewConfiguration
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$12$Exception`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$15$Exception`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$16$Exception`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$17$Exception`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$3$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$4$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$8$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$9$IOException`
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.minus
import com.prinovo.app.motion.scene.transformPoint
import com.prinovo.app.motion.scene.translatedBy
import preview.PreviewModes
import preview.UserPreviewMode
import preview.usesActiveCamera
import com.prinovo.app.motion.scene.isNotEmpty
import kotlin.math.cos
import kotlin.math.sin

/**
 * Move transform panel: attaches the control pads, value spinners, rotate view and
 * buttons that edit the selected element's transform.
 */
class ParameterEditFragment : HiltMoveTransformFragment(), Countable {

    /**
     * Set to true by buildMoveGuides right after its first event, so later guide rebuilds on the
     * same fragment instance skip the logging; onAttach logs separately and has no such flag.
     */
    private var analyticsLogged = false
    /**
     * Each read binds again from the content frame's first child, so it only works once that child
     * is inflated, and code that reads it many times repeats the lookup every time.
     */
    private val childViewHolder: ControlPanelBinding get() = ControlPanelBinding.bind(getContentFrame().getChildAt(0))

    /**
     * Both handlers open the keypad through selectInputField: field 1 builds the plane position
     * parameter, field 2 the depth parameter (see checkedParameterTypeId).
     */
    private fun onModeOneClick(view: View) { selectInputField(1) }
    private fun onModeTwoClick(view: View) { selectInputField(2) }

    /**
     * Returns Z guides: one at depth 0, one at the active camera's focus plane when that applies,
     * and one at the depth of each other visible element with a transform. Each guide stores the
     * offset from this element's parented z to the guide depth.
     */
    private fun buildMoveGuides(scene: Scene, originalElement: SceneElement): List<GuideSpec> {
        // Without a scene holder there is no preview mode to consult, so the result is an empty
        // list rather than null.
        val holder = sceneHolder ?: return emptyList()
        // Log the analytics event only once per fragment
        context?.let { ctx -> if(!analyticsLogged) {
            FirebaseAnalytics.getInstance(ctx).logEvent(StringDecoder.decode(19, ""), null); analyticsLogged = true } }
        // Element-local time, used for every read of this element's animated values; other
        // elements and the camera each get their own local time below.
        val t = originalElement.fractionalTime(currentTime)
        // Layer parenting is applied so that this element's z is compared in the same space as the
        // parented depths of the other elements and the camera.
        val element = applyLayerParenting(originalElement, scene, t)
        // An element qualifies only if currentTime lies within its start and end times (both ends
        // inclusive), its type has a transform, it is not hidden and its id differs from this
        // element's.
        val others = scene.elements.filter { it.endTime >= currentTime && it.startTime <= currentTime && it.type.hasTransform && it.id != element.id && !it.hidden }
        // The camera is consulted only when the preview mode uses the active camera; otherwise cam
        // stays null and no focus guide is added.
        val cam = if (holder.userPreviewMode.usesActiveCamera()) scene.getActiveCameraAtTime(currentTime) else null
        val original = element.transform.valueAtTime(t)
        val guides = mutableListOf<GuideSpec>()
        val snapMode = AnchorMode.PRIMARY

        // The zero-depth guide comes first with PRIMARY anchoring. For example, with this element
        // at z = 250, addGuideZ records an offset of 0 - 250 = -250 and a target of 0.
        addGuideZ(original, guides, 0f, mode = snapMode)
        // The focus guide sits at the camera's parented z plus its focus distance, both sampled at
        // the camera's own local time. For example, a camera z of -1000 and a focus distance of
        // 1200 give a guide at z 200.
        cam?.takeIf { it.cameraProperties.focusBlurEnabled }?.let {
            val ct = it.fractionalTime(currentTime)
            val p = applyLayerParenting(it, scene, ct)
            val z = p.transform.location.valueAtTime(ct).z + it.cameraProperties.focusDistance.valueAtTime(ct)
            addGuideZ(original, guides, z, mode = snapMode)
        }
        // Guides from other elements use the DEFAULT anchor mode, so only the zero plane and the
        // focus plane are marked PRIMARY.
        others.forEach { e ->
            val t2 = e.fractionalTime(currentTime)
            val p2 = applyLayerParenting(e, scene, t2)
            val z = p2.transform.valueAtTime(t2).location.z
            addGuideZ(original, guides, z)
        }
        // toList hands back a copy, so the caller never holds the mutable working list.
        return guides.toList()
    }

    /**
     * Reads childViewHolder; a ParseException is rethrown as it is, so callers see the same
     * exceptions as reading the binding directly.
     */
    private fun getRenderHelper(): ControlPanelBinding =
        try { childViewHolder } catch (e: MoveTransformFragment.ParseException) { throw e }

    /**
     * Property form of getRenderHelper. The JvmName keeps its JVM getter from colliding with the
     * method getRenderHelper(), which would otherwise have the same signature.
     */
    private val renderHelper: ControlPanelBinding @JvmName("renderHelperBinding") get() = getRenderHelper()

    /**
     * Returns X and Y guides in preview space: the scene centre, this element's location at its
     * other location keyframes, and the location and edge alignments of every other visible
     * element with a transform.
     */
    private fun buildResizeGuides(scene: Scene, originalElement: SceneElement): List<GuideSpec> {
        // As in buildMoveGuides, a missing scene holder gives an empty list. Here the holder also
        // supplies the preview mode that applyCameraAndParenting applies to every element.
        val holder = sceneHolder ?: return emptyList()
        val t = originalElement.fractionalTime(currentTime)
        val element = applyCameraAndParenting(originalElement, scene, t, holder.userPreviewMode)
        val others = scene.elements.filter { it.endTime >= currentTime && it.startTime <= currentTime && it.type.hasTransform && it.id != element.id && !it.hidden }
        val original = element.transform.valueAtTime(t)
        // This element's bounds at the current frame. The edge guides below measure their offsets
        // from these edges rather than from the location.
        val originalRect = element.boundsAtTime(scene,t, frame, scene.framesPerHundredSeconds)
        val guides = mutableListOf<GuideSpec>()
        val snapMode = AnchorMode.PRIMARY

        // Scene centre guides with PRIMARY anchoring. For a 1920 by 1080 scene they sit at x 960
        // and y 540, and their offsets are measured from this element's location.
        addGuideX(original, guides, scene.width / 2f, mode = snapMode)
        addGuideY(original, guides, scene.height / 2f, mode = snapMode)
        // Skip keyframes that fall on the current frame
        originalElement.transform.location.keyframes.map { it.time }
            .filter { (element.sceneTime(it).toLong() * scene.framesPerHundredSeconds / 100000).toInt() != frame }
            .forEach { t ->
                val e = applyCameraAndParenting(originalElement, scene, t, holder.userPreviewMode)
                // The filter above turns a keyframe's scene time into a frame as time ×
                // framesPerHundredSeconds / 100000. For example, 2000 × 3000 / 100000 = 60, so
                // that keyframe is skipped while the playhead is on frame 60. Each remaining
                // keyframe adds the element's location at that keyframe time as X and Y guides;
                // the lambda's t is the keyframe time and shadows the outer t.
                val v = e.transform.location.valueAtTime(t)
                addGuideX(original, guides, v.x)
                addGuideY(original, guides, v.y)
            }
        // For each other element: its location as an X and a Y guide, then eight edge guides.
        // These pair its left/right and top/bottom with this element's edges, both same-side and
        // opposite-side.
        others.forEach { e ->
            val t = e.fractionalTime(currentTime)
            val p = applyCameraAndParenting(e, scene, t, holder.userPreviewMode)
            val r = p.boundsAtTime(scene,t)
            val v = p.transform.valueAtTime(t)
            addGuideX(original, guides, v.location.x)
            addGuideY(original, guides, v.location.y)
            // Passing one of originalRect's edges as from makes the offset edge to edge. For
            // example, another element's left at 100 and this left at 140 give -40, so moving 40
            // to the left lines the two left edges up.
            addGuideX(original, guides, r.left, originalRect.left)
            addGuideX(original, guides, r.right, originalRect.right)
            // Opposite-edge pairs line this element up flush against the other. An offset of
            // r.left - originalRect.right moves this element's right edge onto the other's left
            // edge.
            addGuideX(original, guides, r.left, originalRect.right)
            addGuideX(original, guides, r.right, originalRect.left)
            // The same four pairings on the vertical axis, using top and bottom instead of left
            // and right.
            addGuideY(original, guides, r.top, originalRect.top)
            addGuideY(original, guides, r.bottom, originalRect.bottom)
            addGuideY(original, guides, r.top, originalRect.bottom)
            addGuideY(original, guides, r.bottom, originalRect.top)
        }
        return guides.toList()
    }

    /**
     * Static entry points that take the fragment as r, so click listeners can call into it. Most
     * of them forward to one instance method.
     */
    companion object {
        /**
         * This follows expandTouchArea and ends in r.refreshScene(); it builds no guide list
         * itself.
         */
        @JvmStatic
        fun refreshGuides(r: ParameterEditFragment) { expandTouchArea(r) }


        /**
         * Toggles the selected element's aspect ratio lock through
         * SceneHelpers.updateSceneElement, then refreshes the scene so the panel rebinds with the
         * new state.
         */
        private fun onCloseClicked(r: ParameterEditFragment, view: View?) {
            SceneHelpers.updateSceneElement(r, ToggleAspectRatioLambda::toggleAspectRatio)
            r.refreshScene()
        }

        /**
         * Records a Y change whose delta is value - previous, next to the new value. For example,
         * value 30 and previous 12 give a delta of 18.
         */
        private fun addYAxisChange(transform: Transform, changes: MutableList<ValueChange>, value: Float, previous: Float, source: ChangeSource) {
            changes.add(TransformChanges.create(Axis.Y, value - previous, value, source))
        }

        /**
         * Returns r.animationRunCount as it stands; it does not read the tab or any list
         * selection.
         */
        @JvmStatic
        fun getSelectedIndex(r: ParameterEditFragment): Int {
            return r.animationRunCount
        }

    

        /**
         * Opens the scale keypad on the height side: handleHeightSnap calls showScaleSnapDialog
         * with isWidth set to false.
         */
        fun onHeightSnapClicked(r: ParameterEditFragment, wp: ScaleSnapBuilder, view: View) {
            handleHeightSnap(r, wp, view)
        }

        /**
         * Stores into the private observer, which getValueList returns. The public callback
         * property is a different field and is not changed here.
         */
        fun setCallback(r: ParameterEditFragment, observer: UndoHistory.Observer) {
            r.observer = observer
        }

        /**
         * Routes to togglePanelVisibility, which either opens the depth keypad or switches the
         * section's view layout.
         */
        @JvmStatic
        fun onTogglePanelClicked(r: ParameterEditFragment, view: View) {
            togglePanelVisibility(r, view)
        }

        /**
         * Same binding as renderHelper; reading it before the content frame has its child fails in
         * the same way.
         */
        fun getBinding(r: ParameterEditFragment): ControlPanelBinding {
            return r.getRenderHelper()
        }

        /**
         * Opens the scale keypad on the width side, with the shared ScaleSnapBuilder passed to the
         * value setter.
         */
        private fun handleWidthScaleClick(r: ParameterEditFragment, wp: ScaleSnapBuilder, view: View) {
            r.showScaleSnapDialog(true, wp)
        }

        /**
         * Same path as onHeightSnapClicked, so it opens the height keypad, not the width keypad.
         */
        @JvmStatic
        fun onSnapBuilderClick(r: ParameterEditFragment, wp: ScaleSnapBuilder, view: View) = onHeightSnapClicked(r, wp, view)

        /** The skew labels open the keypad on the layer's skew. */
        @JvmStatic
        fun onButtonClick(r: ParameterEditFragment, view: View) = r.showSkewEditor()

        /**
         * Same action as onButtonClick: both open the skew keypad.
         */
        @JvmStatic
        fun onToggleClick(r: ParameterEditFragment, view: View) = r.showSkewEditor()

        /**
         * Opens the keypad on field 1, the plane position parameter.
         */
        @JvmStatic
        fun onConfirmClick(r: ParameterEditFragment, view: View) = r.selectInputField(1)

        /** The onAttach follow-up: the panel shows the layer once it is laid out. */
        @JvmStatic
        fun `m23onAttach$lambda0`(r: ParameterEditFragment) = r.refreshScene()

        /** The move tab's pad and labels take the preview's touches again after a tab change. */
        private fun expandTouchArea(r: ParameterEditFragment) = r.refreshScene()

        /**
         * Height variant of the scale keypad; bindPanel and handleWidthScaleClick cover the width
         * side.
         */
        private fun handleHeightSnap(
            r: ParameterEditFragment,
            wp: ScaleSnapBuilder,
            view: View
        ) {
            r.showScaleSnapDialog(false, wp)
        }

        /**
         * Clicking when sectionLayout is already activated opens the depth keypad (field 2).
         * Otherwise it activates the section and shows valueLabelEight while hiding iconSix,
         * iconSeven and valueLabelNine. Deactivating labelSeven also switches buildGuides to
         * resize guides.
         */
        private fun togglePanelVisibility(
            r: ParameterEditFragment,
            view: View
        ) {
            if (r.getRenderHelper().sectionLayout.isActivated) {
                r.selectInputField(2)
            } else {
                r.getRenderHelper().sectionLayout.setActivated(true)
                r.getRenderHelper().labelSeven.setActivated(false)
                // The raw values 0 and 4 are View.VISIBLE and View.INVISIBLE, so this layout is
                // the reverse of the one updateControlVisibility sets.
                r.getRenderHelper().valueLabelEight.setVisibility(0)
                r.getRenderHelper().iconSix.setVisibility(4)
                r.getRenderHelper().iconSeven.setVisibility(4)
                r.getRenderHelper().valueLabelNine.setVisibility(4)
            }
        }


        /**
         * Routes to the width scale keypad, despite the method's name.
         */
        @JvmStatic
        fun bindPanel(r: ParameterEditFragment, wp: ScaleSnapBuilder, view: View) {
            handleWidthScaleClick(r, wp, view)
        }

        /**
         * Same as buildGuides, except that a ParseException gives null instead of propagating.
         */
        @JvmStatic
        fun snapItemsOf(r: ParameterEditFragment, scene: Scene, element: SceneElement): List<GuideSpec>? {
            return try {
                r.buildGuides(scene, element)
            } catch (e: ParseException) {
                null
            }
        }

        /**
         * Routes to updateControlVisibility, which opens the rotation keypad or switches the
         * section layout.
         */
        @JvmStatic
        fun refreshControls(r: ParameterEditFragment, layout: View) {
            updateControlVisibility(r, layout)
        }

        private fun updateControlVisibility(r: ParameterEditFragment, layout: View) {
            // A second click on the already active section opens the value editor instead.
            if (r.getRenderHelper().sectionLayout.isActivated) {
                r.selectInputField(3)
                return
            }

            // Otherwise it activates the section and hides valueLabelEight while showing iconSix,
            // iconSeven and valueLabelNine. labelSeven is deactivated as well, so buildGuides then
            // returns resize guides.
            r.getRenderHelper().apply {
                labelSeven.isActivated = false
                sectionLayout.isActivated = true
                valueLabelEight.visibility = View.INVISIBLE
                iconSix.visibility = View.VISIBLE
                iconSeven.visibility = View.VISIBLE
                valueLabelNine.visibility = View.VISIBLE
            }
        }

        /**
         * Adds an X guide whose offset is value - duration; duration defaults to the transform's x
         * location. For example, value 960 with x at 900 gives an offset of 60.
         */
        private fun addKeyframe(
            transform: Transform,
            ws: MutableList<GuideSpec>,
            value: Float,
            duration: Float = transform.location.x,
            strategy: AnchorMode = AnchorMode.DEFAULT
        ) {
            val resolvedWidth = value - duration

            ws.add(KeyframeFactory.create(KeyframeType.X, resolvedWidth, value, strategy))
        }
    }


    /**
     * Returned by getSelectedIndex; this class never changes it from its initial value.
     */
    private var animationRunCount: Int = 0

    /**
     * Builds keypad items for the parameter that inputField selects and adds the keypad over the
     * content root. Its padding covers the canvas surface's rectangle in the window.
     */
    private fun showParameterEditor() {

        // With no selected element no keypad opens; inputField keeps the value just set.
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return

        // The transform is sampled at the element's local time, the same time the panel displays.
        val transform = element.transform.valueAtTime(SceneHelpers.getElementFractionalTime(this))

        // No keypad opens without a scene either, because createUserParameter needs the scene size
        // for its XYZ default.
        val param = createUserParameter() ?: return

        // The keypad starts from the selected element's position for the position fields, else
        // from its negated rotation
        val value: Any = when (param) {
            is UserParameter.Point -> Vector2D(transform.location.x, transform.location.y)
            is UserParameter.XYZ -> transform.location
            else -> -transform.rotation
        }
        // labels is always empty, so every item falls back to its built-in label: "X", "Y", "Z",
        // an empty string, or param.label for spinners and sliders.
        val labels = emptyList<String>()
        val floats = ArrayList<EditorItem>()
        when (param) {
            is UserParameter.FloatValue -> {
                // -1 is passed as both minimum and maximum for plain float values.
                floats.add(EditorItem(value as Float, param.defaultValue, -1f, -1f, if (labels.isNotEmpty()) labels[0] else "", true))
            }
            is UserParameter.Angle -> {
                // The angle item shows the negated rotation against the parameter's limits. For
                // example, a rotation of 45 opens the keypad at -45, within ±3,600,000 and with a
                // default of 0.
                floats.add(EditorItem(value as Float, param.defaultValue, param.minValue, param.maxValue, if (labels.isNotEmpty()) labels[0] else "", true))
            }
            is UserParameter.Point -> {
                // One item per axis, each taking its default and limits from the parameter's
                // defaultValue, minOffset and maxOffset. Only the first item of a group gets true
                // as its last argument.
                if ((value as Any) is Vector2D) {
                    val t = (value as Any) as Vector2D
                    floats.add(EditorItem(t.x, param.defaultValue.x, param.minOffset.x, param.maxOffset.x, if (labels.isNotEmpty()) labels[0] else "X", true))
                    floats.add(EditorItem(t.y, param.defaultValue.y, param.minOffset.y, param.maxOffset.y, if (labels.size >= 2) labels[1] else "Y", false))
                }
            }
            is UserParameter.Orientation -> {
                // Orientation items show pitch, yaw and roll as floats with -1 limits, each
                // labelled from labels or left blank.
                if ((value as Any) is Quaternion) {
                    val q = (value as Any) as Quaternion
                    floats.add(EditorItem(q.pitch.toFloat(), param.defaultValue.pitch.toFloat(), -1f, -1f, if (labels.isEmpty()) "" else labels[0], true))
                    floats.add(EditorItem(q.yaw.toFloat(), param.defaultValue.yaw.toFloat(), -1f, -1f, if (labels.size < 2) "" else labels[1], false))
                    floats.add(EditorItem(q.roll.toFloat(), param.defaultValue.roll.toFloat(), -1f, -1f, if (labels.size >= 3) labels[2] else "", false))
                }
            }
            is UserParameter.XYZ -> {
                // The depth parameter shows all three location axes, with the Z label falling back
                // to "Z" when fewer than three labels exist.
                if ((value as Any) is Vector3D) {
                    val t = (value as Any) as Vector3D
                    floats.add(EditorItem(t.x, param.defaultValue.x, param.minOffset.x, param.maxOffset.x, if (labels.isNotEmpty()) labels[0] else "X", true))
                    floats.add(EditorItem(t.y, param.defaultValue.y, param.minOffset.y, param.maxOffset.y, if (labels.size >= 2) labels[1] else "Y", false))
                    floats.add(EditorItem(t.z, param.defaultValue.z, param.minOffset.z, param.maxOffset.z, if (labels.size < 3) "Z" else labels[2], false))
                }
            }
            is UserParameter.Spinner -> {
                // The value, default and limits are all multiplied by param.multiplier before the
                // slider-type conversion. For example, 0.5 with a multiplier of 100 is passed on
                // as 50.
                val currentValue = (value as Float) * param.multiplier
                val sliderType = param.sliderType
                floats.add(
                    EditorItem(
                        calcSliderTypeValueForViewing(sliderType, currentValue),
                        calcSliderTypeValueForViewing(sliderType, param.defaultValue * param.multiplier),
                        calcSliderTypeValueForViewing(sliderType, param.minValue * param.multiplier),
                        calcSliderTypeValueForViewing(sliderType, param.maxValue * param.multiplier),
                        if (labels.isEmpty()) param.label else labels[0], true)
                )
            }
            is UserParameter.Slider -> {
                // Same conversion as the spinner case, without a multiplier.
                floats.add(
                    EditorItem(
                        calcSliderTypeValueForViewing(param.sliderType, value as Float),
                        calcSliderTypeValueForViewing(param.sliderType, param.defaultValue),
                        calcSliderTypeValueForViewing(param.sliderType, param.minValue),
                        calcSliderTypeValueForViewing(param.sliderType, param.maxValue),
                        if (labels.isEmpty()) param.label else labels[0], true)
                )
            }
            else -> {}
        }

        // One holder is passed to both the value listener and the toggle action, so they share the
        // same undo observer slot for this keypad.
        val ref = Ref.ObjectRef<UndoHistory.Observer?>()
        // A new keypad fragment is created on every call; it is added further down rather than
        // shown as a dialog.
        val dialogFragment = KeypadFragment()
        dialogFragment.setItems(floats)
        // The listener gets the unscaled value (the position or the negated rotation) and the
        // parameter, not the converted numbers shown in the items.
        dialogFragment.setOnValuesChanged(ValueEditorListener(ref, dialogFragment, value, param, this))
        dialogFragment.setOnToggle(KeypadVisibilityAction(ref))

        // The padding is only set if the canvas surface is found; otherwise the keypad keeps its
        // own default padding.
        val surface: View? = activity?.findViewById<SurfaceView>(R.id.canvasSurface)
        if (surface != null) {
            val res = resources
            val sLoc = IntArray(2)
            surface.getLocationInWindow(sLoc)
            // The resource name, type and package for getIdentifier each come from a
            // StringDecoder.decode call on a fresh seed.
            val nameSeed = StringDecoder.seed()
            val resourceName = StringDecoder.decode(273, if (nameSeed * 5 % nameSeed != 0) FallbackDecoder.decode("\ud868\udf17", 85) else "bfr``eHzxhDtxwxhu")
            val typeSeed = StringDecoder.seed()
            val resourceType = StringDecoder.decode(40, if (typeSeed * 5 % typeSeed != 0) FallbackDecoder.decode("'&z'\u007frv)ypz{t-ufgc2nd`5;col8md:00096d55", 97) else "l`gnb")
            val packageSeed = StringDecoder.seed()
            // getIdentifier returns 0 when no such resource exists, which the check below treats
            // as no offset.
            val dimensionId = res.getIdentifier(resourceName, resourceType,
                StringDecoder.decode(-14, if (packageSeed * 4 % packageSeed != 0) FallbackDecoder.decode("dfyohtjdjpk", 85) else "3=0'9><"))
            // Move the top edge up by the looked-up dimension when the resource exists
            val surfaceTop = if (dimensionId > 0) sLoc[1].toFloat() - res.getDimensionPixelSize(dimensionId) else sLoc[1].toFloat()
            // For example, a surface at window y 300 with a 72 px dimension gives a top of 228.
            // The size stays the surface's own width and height, so the rectangle's bottom moves
            // up by 72 as well.
            dialogFragment.padding = boundsOf(pointOf(sLoc[0].toFloat(), surfaceTop), sizeOf(surface.width, surface.height))
        }
        // The keypad is added over android.R.id.content and put on the back stack, so Back pops it
        // off again.
        val fragmentManager = parentFragmentManager
        var fragmentTransaction = fragmentManager.beginTransaction()
        val nameSeed = StringDecoder.seed()
        val transactionName = StringDecoder.decode(-2 - 36, if (nameSeed * 3 % nameSeed != 0) FallbackDecoder.decode("cczdd`vnkuoe", 82) else "\u0014.18,6#\n':4$\"")
        fragmentTransaction = fragmentTransaction.addToBackStack(transactionName)
        fragmentTransaction.add(android.R.id.content, dialogFragment).commit()
    }

    /**
     * Checked by bindScene: while it reports isActive() as true, the size spinners are left
     * untouched, so an edit in progress is not overwritten.
     */
    var callback: UndoHistory.Observer? = null

    /**
     * While false, bindScene also pushes the skew into spinnerFour and spinnerFive; when true,
     * only the skew labels change.
     */
    private var dismissed = false


    /**
     * Writes the element's transform at its local time into the panel: rotation into the dial,
     * location and size into labels, skew into labels and spinners. When allowed, it also sets up
     * the size spinners with snap ticks taken from other elements, then redraws the pad and dial.
     */
    override fun bindScene(el: SceneElement) {
        val time = getFragmentCurrentTime()
        val t = fractionalTime(el, time)
        val kt = el.transform.valueAtTime(t)
        // Without a scene the method returns before writing anything, so not even the rotation or
        // the location labels change.
        val scene = sceneOf() ?: return
        val rv = getRenderHelper().rotateView
        rv.setAngle(kt.rotation)
        val loc = kt.location
        // Each location axis goes into its own label through a format string produced by Decoder.
        getRenderHelper().labelOne.text = String.format(Decoder.decode("", 112), loc.x)
        getRenderHelper().labelTwo.text = String.format(Decoder.decode("", -76), loc.y)
        getRenderHelper().labelFive.text = String.format(Decoder.decode("", -35), loc.z)
        // Bounds at the current frame; they feed both the size labels and the size spinners.
        val bounds = boundsAtTime(el, scene, t, frame, scene.framesPerHundredSeconds)
        // One fixed decimal and no grouping, in the default locale. For example, a width of
        // 1234.56 shows as 1234.6, with a comma separator in locales that use one.
        val formatter = NumberFormat.getInstance().apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 1
            isGroupingUsed = false
        }
        getRenderHelper().labelThree.text= formatter.format(bounds.width)
        getRenderHelper().labelFour.text=formatter.format(bounds.height)
        // Sizes reach the spinners as truncated Ints clamped to at least 0; for example, a width
        // of 12.9 becomes 12 and a negative height becomes 0. maxAllowed is used only as the
        // spinners' upper limit, and the values are not clamped to it.
        val minAllowed = 0
        val maxAllowed = 999999
        val width = bounds.width.toInt().coerceAtLeast(minAllowed)
        val height = bounds.height.toInt().coerceAtLeast(minAllowed)

        // Spinners hold the skew in tenths of a degree
        getRenderHelper().valueLabelFour.text = String.format(Decoder.decode("", 36), kt.skew.x*360.0 / (2* PI) )
        if(!dismissed) {
            // For example, a skew of 0.0872665 rad shows 5.0 in the label through 360 / 2π, and
            // sets the spinner to 0.0872665 / 0.0017453292, rounded to 50.
            getRenderHelper().spinnerFour.setValue((kt.skew.x / 0.0017453292f).roundToInt())
        }
        getRenderHelper().valueLabelFive.text = String.format(Decoder.decode("", 6), kt.skew.y*360.0 / (2* PI) )
        if(!dismissed) {
            getRenderHelper().spinnerFive.setValue((kt.skew.y / 0.0017453292f).roundToInt())
        }


        // The size spinners are set up only when no edit reports active, the bounds are finite,
        // and at least one axis has positive extent. A zero-size element keeps the previous
        // spinner state.
        if(callback?.isActive() != true && bounds.isFinite() && (bounds.left < bounds.right || bounds.top < bounds.bottom)) {

            // Cameras use spinnerOne with no snap ticks, a range of 0 to 999999, and a value equal
            // to the larger of width and height.
            if(el.type == SceneElementType.Camera) {
                getRenderHelper().spinnerOne.setSnapTicks(listOf())
                getRenderHelper().spinnerOne.setMinValue(0)
                getRenderHelper().spinnerOne.setMaxValue(maxAllowed)
                getRenderHelper().spinnerOne.setLimitRange(true)
                getRenderHelper().spinnerOne.setValue(
                    width.coerceAtLeast(
                        height
                    )
                )
            } else if (el.transform.lockAspectRatio) {

                // Snap ticks for the single size spinner, gathered as distinct integers from the
                // scaled scene bounds of other renderable elements.
                var allActiveRects = mutableListOf<Int>()

                getRenderHelper().spinnerOne.setMinValue(minAllowed)
                getRenderHelper().spinnerOne.setMaxValue(maxAllowed)
                getRenderHelper().spinnerOne.setLimitRange(true)

                // spinnerOne holds the longer side, so other elements' sizes are mapped onto that
                // side. When this element is wider, another element's width is used as it is and
                // its height is scaled by width / height. For example, this element at 400×200 and
                // another at 100×60 give ticks 100 and 120.
                if(bounds.width > bounds.height) {
                    scene.elements.forEach {

                        // Another element is skipped if it is not renderable, is this element,
                        // lies outside the current time (both ends inclusive), or has empty scene
                        // bounds.
                        if (!it.type.isRenderable || it.id == el.id) {
                            return@forEach
                        }
                        if (time < it.startTime || time > it.endTime) {
                            return@forEach
                        }
                        val bbox = boundsInScene(it, scene)
                        if (!bbox.isNotEmpty()) {
                            return@forEach
                        }
                        val cdims = bbox.size
                        val trk = it.transform
                        val psc = trk.scale
                        // The other element's scale is sampled at its own local time and
                        // multiplied into its scene bounds size, axis by axis.
                        val ksc = psc.valueAtTime(fractionalTime(it, time))
                        val cscale = Vector2D(cdims.x * ksc.x, cdims.y * ksc.y)

                        // Non-finite scaled sizes, such as those from infinite scale values, add
                        // no ticks.
                        if (!(cscale.x.isFinite() && cscale.y.isFinite())) {
                            return@forEach

                        } else {
                            val rateX = cscale.x
                            val rateY = cscale.y * bounds.width / bounds.height

                            val ix = rateX.toInt()
                            val iy = rateY.toInt()
                            // A candidate becomes a tick only if it is positive, within 0.01 of
                            // its truncated integer and not already present. For example, 120.004
                            // adds 120, 119.5 is dropped, and so is 119.996, because truncation
                            // gives 119.
                            if (ix > 0 && abs(ix.toFloat() - rateX) < 0.01 && !allActiveRects.contains(ix)) {
                                allActiveRects.add(ix)
                            }
                            if (iy > 0 && abs(iy.toFloat() - rateY) < 0.01 && !allActiveRects.contains(iy)) {
                                allActiveRects.add(iy)
                            }

                        }
                    }

                } else {
                    // Taller or square elements go here: another element's height is used as it is
                    // and its width is scaled by height / width.
                    scene.elements.forEach {

                        if (!it.type.isRenderable || it.id == el.id) {
                            return@forEach
                        }
                        if (time < it.startTime || time > it.endTime) {
                            return@forEach
                        }
                        val bbox = boundsInScene(it, scene)
                        if (!bbox.isNotEmpty()) {
                            return@forEach
                        }
                        val cdims = bbox.size
                        val trk = it.transform
                        val psc = trk.scale
                        val ksc = psc.valueAtTime(fractionalTime(it, time))
                        val cscale = Vector2D(cdims.x * ksc.x, cdims.y * ksc.y)

                        if (!(cscale.x.isFinite() && cscale.y.isFinite())) {
                            return@forEach

                        } else {
                            // For example, this element at 200×400 and another at 50×100 give
                            // rateX = 50 × 400 / 200 = 100 and rateY = 100. The second 100 is a
                            // duplicate, so a single tick is added.
                            val rateX = cscale.x * bounds.height / bounds.width
                            val rateY = cscale.y

                            val ix = rateX.toInt()
                            val iy = rateY.toInt()
                            if (ix > 0 && abs(ix.toFloat() - rateX) < 0.01 && !allActiveRects.contains(ix)) {
                                allActiveRects.add(ix)
                            }
                            if (iy > 0 && abs(iy.toFloat() - rateY) < 0.01 && !allActiveRects.contains(iy)) {
                                allActiveRects.add(iy)
                            }

                        }
                    }
                }
                // With the aspect ratio locked, one spinner stands for both sides: it gets the
                // merged ticks and the longer side as its value.
                getRenderHelper().spinnerOne.setSnapTicks(allActiveRects)
                getRenderHelper().spinnerOne.setValue(
                    width.coerceAtLeast(height))

            } else {
                // With a free aspect ratio, X and Y ticks are kept apart. Each keeps the truncated
                // size when positive, with no 0.01 test and no duplicate check, so a value can
                // appear more than once.
                var allXActiveRects = mutableListOf<Int>()
                var allYActiveRects = mutableListOf<Int>()
                scene.elements.forEach {

                    if (!it.type.isRenderable || it.id == el.id) {
                        return@forEach
                    }
                    if (time < it.startTime || time > it.endTime) {
                        return@forEach
                    }
                    val bbox = boundsInScene(it, scene)
                    if (!bbox.isNotEmpty()) {
                        return@forEach
                    }
                    val cdims = bbox.size
                    val trk = it.transform
                    val psc = trk.scale
                    val ksc = psc.valueAtTime(fractionalTime(it, time))
                    val cscale = Vector2D(cdims.x * ksc.x, cdims.y * ksc.y)

                    if (!(cscale.x.isFinite() && cscale.y.isFinite())) {
                        return@forEach
                    } else {
                        if (cscale.x.toInt() > 0) {
                            allXActiveRects.add(cscale.x.toInt())
                        }
                        if (cscale.y.toInt() > 0) {
                            allYActiveRects.add(cscale.y.toInt())
                        }
                    }
                }
                // spinnerTwo takes the width and spinnerThree the height, each limited to
                // 0..999999 with its own tick list.
                getRenderHelper().spinnerTwo.setMinValue(minAllowed)
                getRenderHelper().spinnerTwo.setMaxValue(maxAllowed)
                getRenderHelper().spinnerTwo.setLimitRange(true)
                getRenderHelper().spinnerTwo.setSnapTicks(allXActiveRects)
                getRenderHelper().spinnerTwo.setValue(
                    width
                )
                getRenderHelper().spinnerThree.setMinValue(minAllowed)
                getRenderHelper().spinnerThree.setMaxValue(maxAllowed)
                getRenderHelper().spinnerThree.setLimitRange(true)
                getRenderHelper().spinnerThree.setSnapTicks(allYActiveRects)
                getRenderHelper().spinnerThree.setValue(
                    height
                )
            }




        }

        // Runs whether or not the size spinners were set up, so the pad and dial always redraw
        // after a bind that found a scene.
        refreshElementViews()
    }

    // Shows only the views that belong to the selected tab; the keys are the tab view ids.
    override fun onTabChanged(tabId: Int) {
        // The bindings can only be read while attached; before that the method returns without
        // calling super.onTabChanged.
        if (!isAdded) return

        // The keys are raw resource id integers, and a tab id missing from the map leaves every
        // listed view invisible. rotateIconOne, rotateIconTwo, iconThree and iconFour sit in two
        // lists, so everything is hidden first and the chosen list is shown after; a shared view
        // therefore ends up visible.
        val tabViews = mapOf(
            2131363812 to listOf(
                                renderHelper.controlPad,
                                renderHelper.labelNine,
                                renderHelper.rotateIconOne,
                                renderHelper.rotateIconTwo,
                                renderHelper.iconThree,
                                renderHelper.iconFour,
                                renderHelper.labelOne,
                                renderHelper.labelTwo,
                                renderHelper.labelThree,
                                renderHelper.labelFour,
                                renderHelper.movementAllSingle,
                                renderHelper.labelFive,
                                renderHelper.movementAllPos,
                                renderHelper.iconFive,
                                renderHelper.iconSix,
                                renderHelper.labelEight
                            ),
            2131363814 to listOf(
                                renderHelper.controlPadTwo,
                                renderHelper.labelSix,
                                renderHelper.rotateIconOne,
                                renderHelper.rotateIconTwo,
                                renderHelper.iconThree,
                                renderHelper.iconFour
                            ),
            2131363817 to listOf(renderHelper.spinnerMovement),
            2131363818 to listOf(
                                renderHelper.spinnerScaleOne,
                                renderHelper.scaleLabelOne,
                                renderHelper.scaleLabelTwo,
                                renderHelper.scaleIconOne,
                                renderHelper.spinnerScaleTwo,
                                renderHelper.spinnerScaleThree,
                                renderHelper.scaleLabelThree,
                                renderHelper.scaleLabelFour,
                                renderHelper.scaleLabelFive
                            ),
            2131363820 to listOf(
                                renderHelper.anchorLabelOne,
                                renderHelper.anchorLabelTwo,
                                renderHelper.spinnerAnchorOne,
                                renderHelper.anchorLabelThree,
                                renderHelper.anchorLabelFour,
                                renderHelper.spinnerAnchorTwo
                            ),
            2131363813 to listOf<View>()
        )

        // Hides the union of all lists, including views the current tab is about to show again.
        tabViews.values.flatten().forEach {
            it.visibility = View.INVISIBLE
        }

        tabViews[tabId]?.forEach { itm ->
            itm.visibility = View.VISIBLE
        }

        // On the first tab, the visible views depend on which movement mode is active.
        if (tabId == 2131363812) {
            // Only the first matching branch applies. If both modes are activated, movementAllPos
            // wins; if neither is, the first tab's views keep the visibility just set, all
            // visible.
            when {
                renderHelper.movementAllPos.isActivated -> {
                    renderHelper.labelNine.visibility = View.VISIBLE
                    renderHelper.iconFive.visibility = View.INVISIBLE
                    renderHelper.iconSix.visibility = View.INVISIBLE
                    renderHelper.labelEight.visibility = View.INVISIBLE
                }
                renderHelper.movementAllSingle.isActivated -> {
                    renderHelper.labelNine.visibility = View.INVISIBLE
                    renderHelper.iconFive.visibility = View.VISIBLE
                    renderHelper.iconSix.visibility = View.VISIBLE
                    renderHelper.labelEight.visibility = View.VISIBLE
                }
            }
        }

        // super runs after the visibility changes, and the keyed state and redraw follow it.
        super.onTabChanged(tabId)

        refreshKeyedState()
        refreshElementViews()
    }


    // Shows a popup with the actions of the current tab, plus a reset entry, anchored to the view.
    override fun styleButton(view: View) {
        // Without an activity nothing is shown and super.styleButton is not called either.
        val act = activity ?: return

        // Each pair is an action id and its string resource. Tabs other than these five start with
        // an empty list, so their popup holds only the reset entry.
        var options = when(getCurrentTab()) {
        R.id.tab_params_image -> arrayListOf(
            R.id.action_replace_asset to R.string.asset_choice_asset
        )
        R.id.tab_params_fade -> arrayListOf(
            R.id.action_set_link to R.string.param_set_link
        )
        R.id.tab_params_text -> arrayListOf(
            R.id.action_text_font to R.string.param_text_font
        )
        R.id.tab_params_glow -> arrayListOf(
            R.id.action_glow_create to R.string.param_glow_create
        )
        R.id.tab_params_shadow -> arrayListOf(
            R.id.action_effect_shadow to R.string.param_effect_shadow
        )
        else -> arrayListOf<Pair<Int, Int>>()
    }
        // The reset entry is always added, and always last.
        options.add(R.id.action_reset_all to R.string.param_reset_all_parameters)


        // account is a lateinit injected field; reading it before injection throws
        // UninitializedPropertyAccessException.
        val popup = ActionPopup(act, account)
        for(op in options) {
            // addItem takes the string resource first and the action id second, the reverse of the
            // order inside the pairs.
            popup.addItem(op.second, op.first)
        }
        // Dismissing the popup makes the activity rebuild its options menu.
        popup.setOnDismissListener { act.invalidateOptionsMenu() }
        popup.width = resources.getDimensionPixelSize(R.dimen.param_popup_width)

        popup.show(view)


        // super.styleButton runs after the popup is already showing.
        super.styleButton(view)
    }


    /**
     * Always true for this fragment.
     */
    override fun useAltLayout(): Boolean {
        return true
    }

    // The rest of the class (from ParameterEditFragment.kt, the same class under another name)


    private var observer: UndoHistory.Observer? = null

    /**
     * Maps the id from checkedParameterTypeId to a parameter. The plane point has (-1, -1) as both
     * limits, a zero default and a step of 0.1. The depth point is limited to ±9999999 and
     * defaults to the scene centre. The angle is locked with ±3,600,000 limits. Parameter names
     * come from StringDecoder.
     */
    private fun createUserParameter(): UserParameter? {
        // Returns null without a scene, and showParameterEditor then opens no keypad.
        val scene = SceneHelpers.sceneOf(this) ?: return null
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
            // The default centres on the scene in x and y; for example, a 1920 by 1080 scene gives
            // (960, 540).
            R.id.user_parameter_xyz -> UserParameter.XYZ(
                StringDecoder.decode("", 3),
                "",
                false,
                Vector3D(-9999999.0f, -9999999.0f, -9999999.0f),
                Vector3D(9999999.0f, 9999999.0f, 9999999.0f),
                Vector3D(scene.width / 2.0f, scene.height / 2.0f),
                XYZType.Translate3D
            )
            // The ±3,600,000 range matches the rotate view's limits of ±3600 × 1000 set in
            // onViewCreated.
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

    /**
     * The labelSeven activation state picks depth guides (activated) or plane guides (not
     * activated). togglePanelVisibility and updateControlVisibility both deactivate labelSeven.
     */
    fun buildGuides(scene: Scene, originalElement: SceneElement) : List<SceneChanges.GuideSpec>? {
        return if (getRenderHelper().labelSeven.isActivated) {
            buildMoveGuides(scene, originalElement)
        } else {
            buildResizeGuides(scene, originalElement)
        }
    }

    /**
     * Opens a single-item keypad for width or height, from 0 to 999999 with a default of 1. Its
     * value setter gets the element's fov, scale, starting side length and starting scale, the
     * side flag, the shared snap builder and the scene.
     */
    private fun showScaleSnapDialog(
        isWidth: Boolean,
        scaleSnapBuilder: ScaleSnapBuilder
    ) {

            // With no selection or no scene no keypad opens.
            val element = SceneHelpers.getFragmentSelectedElement(this) ?: return
            val effectiveTime = fractionalTime(element, SceneHelpers.getFragmentCurrentTime(this))
            val scene = SceneHelpers.sceneOf(this) ?: return
            val bounds = element.boundsAtTime(scene, effectiveTime, SceneHelpers.getFragmentCurrentFrame(this), scene.framesPerHundredSeconds)
            val trans = element.transform
            val s = trans.scale.valueAtTime(effectiveTime)
            // fov is sampled for every element type, not only cameras, and passed to the setter
            // together with the scale s.
            val fov = element.cameraProperties.fov.valueAtTime(effectiveTime)
            val minSide = min(bounds.width, bounds.height)
            val maxSide = max(bounds.width, bounds.height)

            // The longer side starts at scale 1; the shorter one relative to the longer
            val startScale = if (if (isWidth) bounds.width == maxSide else bounds.height == maxSide) 1.0f else {
                // For example, with bounds of 400×200, the width starts at scale 1 and the height
                // at 400 / 200 = 2; a square gives 1 for both. A zero shorter side with a nonzero
                // longer side makes this ratio infinite.
                maxSide / minSide
            }
            // startValue is passed to the setter twice, once as the original value and once as the
            // starting side length.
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
            // Shared between the value setter and the toggle action, as in showParameterEditor.
            val callbackRef = Ref.ObjectRef<UndoHistory.Observer?>()
            val keypadFragment = KeypadFragment()
            keypadFragment.setItems(items)

                keypadFragment.setOnValuesChanged(KeyableValueSetter(callbackRef, keypadFragment, startValue, null, this, fov, startValue, startScale, s, isWidth, scaleSnapBuilder, scene))
                keypadFragment.setOnToggle(KeypadVisibilityAction(callbackRef))

                // Anchored to the preview image view, unlike the parameter keypad, which uses the
                // canvas surface.
                val anchor = activity?.findViewById<SurfaceView>(R.id.preview_image)
            if (anchor != null) {
                val panelRes = resources
                val anchorLoc = IntArray(2)
                anchor.getLocationInWindow(anchorLoc)
                // As in showParameterEditor, a missing resource gives 0 and then the anchor's own
                // top is used.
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
                keypadFragment.padding =
                    boundsOf(
                        pointOf(
                            anchorLoc[0].toFloat(),
                            paddingY
                        ), sizeOf(anchor.width, anchor.height)
                    )
                
            }




                // Added over the content root on a back stack entry whose name comes from
                // StringDecoder, so Back removes it.
                parentFragmentManager.beginTransaction().addToBackStack(StringDecoder.decode("", 20)).add(android.R.id.content, keypadFragment).commit()



    }



    /**
     * Backs isEditing; it is separate from the public isEnabled flag.
     */
    private var flagEnabled: Boolean = false

    override fun isEditing(): Boolean {
        return flagEnabled
    }


    /**
     * Injected licence manager, handed to the action popup in styleButton.
     */
    @Inject
    lateinit var account: LicenseManager



    /**
     * Layout of the fragment itself; containerId names the panel layout.
     */
    override val layoutId: Int = R.layout.fragment_transform

    override val multiTab: Boolean get() = true

    /**
     * tab_move and tab_pivot share one TabEntry in getTabs, yet each maps to its own resource id
     * here.
     */
    override fun count(): Int {
        // Resource id paired with the selected tab, 0 for the other tabs
        var count = 0
        when (getCurrentTab()) {
            R.id.tab_move -> count = 2131362667
            R.id.tab_pivot -> count = 2131362673
        }
        return count
    }

    /**
     * Pairs each animator kind with a lens path SceneElement → transform → property and the tabs
     * it belongs to. The selection is read on every call, so cameras get a fov path for scale and
     * no pivot binding, while skew stays listed for cameras too.
     */
    override fun getAnimatorBindings(): List<AnimatorLensTabs> {
        val locationParent = SceneElement::transform
        val location = KeyableTransform::location
        val rotationParent = SceneElement::transform
        val rotation = KeyableTransform::rotation
        val skewParent = SceneElement::transform
        val skew = KeyableTransform::skew
        return listOf(
            AnimatorLensTabs(
                AnimatorOf.Location,
                PropertyPath(
                    SceneElement::class,
                    location.returnType,
                    PropertyLens(SceneElement::class, locationParent.returnType, locationParent),
                    location
                ),
                setOf(R.id.tab_move)
            ),
            AnimatorLensTabs(
                AnimatorOf.Rotate,
                PropertyPath(
                    SceneElement::class,
                    rotation.returnType,
                    PropertyLens(SceneElement::class, rotationParent.returnType, rotationParent),
                    rotation
                ),
                setOf(R.id.tab_rotate)
            ),
            AnimatorLensTabs(
                AnimatorOf.Scale,
                if (selectedElement?.type == SceneElementType.Camera) {
                    // For cameras, scaling animates cameraProperties.fov instead of the
                    // transform's scale.
                    val fovParent = SceneElement::cameraProperties
                    val fov = CameraProperties::fov
                    PropertyPath(
                        SceneElement::class,
                        fov.returnType,
                        PropertyLens(SceneElement::class, fovParent.returnType, fovParent),
                        fov
                    )
                } else {
                    val scaleParent = SceneElement::transform
                    val scale = KeyableTransform::scale
                    PropertyPath(
                        SceneElement::class,
                        scale.returnType,
                        PropertyLens(SceneElement::class, scaleParent.returnType, scaleParent),
                        scale
                    )
                },
                setOf(R.id.tab_scale)
            ),
            AnimatorLensTabs(
                AnimatorOf.Skew,
                PropertyPath(
                    SceneElement::class,
                    skew.returnType,
                    PropertyLens(SceneElement::class, skewParent.returnType, skewParent),
                    skew
                ),
                setOf(R.id.tab_skew)
            ),
        ) +
                listOfNotNull(
                    if (selectedElement?.type == SceneElementType.Camera) null
                    else {
                        // The pivot binding exists only for non-camera selections; listOfNotNull
                        // drops the null.
                        val pivotParent = SceneElement::transform
                        val pivot = KeyableTransform::pivot
                        AnimatorLensTabs(
                            AnimatorOf.Pivot,
                            PropertyPath(
                                SceneElement::class,
                                pivot.returnType,
                                PropertyLens(SceneElement::class, pivotParent.returnType, pivotParent),
                                pivot
                            ),
                            setOf(R.id.tab_pivot)
                        )
                    }
                )
    }

    /**
     * The move entry also carries tab_pivot and its icon, so pivot editing shares the move slot.
     * With no selection, selectedElement?.type is null and the skew tab is included.
     */
    override fun getTabs(): List<TabEntry> {
        // Build a list of all tabs that should be enabled for the current selection
        return listOf(
            TabEntry(R.id.tab_move, R.drawable.ic_motionmoving, R.id.tab_pivot, R.drawable.ic_motionpivot),
            TabEntry(R.id.tab_rotate, R.drawable.ic_motionrotating),
            TabEntry(R.id.tab_scale, R.drawable.ic_motionscale),
        ) + listOfNotNull(
            if (selectedElement?.type == SceneElementType.Camera) null
            else TabEntry(R.id.tab_skew, R.drawable.ic_motionskewing)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Logged on every attach after super.onAttach, unlike the once-per-instance event in
        // buildMoveGuides; the event name comes from StringDecoder.
        FirebaseAnalytics.getInstance(context).logEvent(StringDecoder.decode("", 34), null)
    }

    /**
     * Stays 0 until onViewCreated sets it, so before then any movement at all counts as a drag in
     * PreviewPadTouchListener.
     */
    private var touchSlop = 0

    /**
     * A single listener instance is attached to both sectionLayout and valueLabelSeven, so the two
     * views share its down position and dragging state.
     */
    private var previewTouchListener: View.OnTouchListener = PreviewPadTouchListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The platform's scaled touch slop for this context, in pixels.
        touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop

        // The secondary pad, which PreviewPadTouchListener feeds, snaps through a scene element
        // query.
        renderHelper.secondaryControlPad.setSnapHandler(SceneElementsQuery ( this))

        val min = Vector3D ( -9999999f, -9999999f, -9999999f)
        val max = Vector3D ( 9999999f, 9999999f, 9999999f)
        // It moves the location within ±9999999 on each axis, the same limits as the depth
        // parameter.
        renderHelper.secondaryControlPad.setMotionHandler(LocationLambda (this, min, max))

        // The main pad moves the pivot by the drag turned into the element's own frame, then
        // shifts the location by the change in where the local origin lands. The layer therefore
        // stays put while its pivot moves.
        renderHelper.controlPad.setMotionHandler(onMotion@ { scene, element, motion ->
            try {
                val parentReadyElement = applyLayerParenting(
                    element,
                    scene,
                    SceneHelpers.getElementFractionalTime(this)
                )
                val parentedTransform =
                    parentReadyElement.transform.valueAtTime(SceneHelpers.getElementFractionalTime(this))
                val frameNumber = SceneHelpers.getFragmentCurrentTime(this)
                val editMode = SceneHelpers.getFragmentSceneHolder(this)?.userPreviewMode ?: UserPreviewMode.defaultMode()
                // The raw motion is first mapped through the preview mode for this element and
                // time.
                val cameraAdjustedMotion =
                    PreviewModes.applyElementTransform(motion, scene, element, frameNumber, editMode, false)
                // The motion is turned by the negated parented rotation, in degrees. For example,
                // a drag of (10, 0) on an element rotated by 90 becomes about (0, -10).
                val rotation = -parentedTransform.rotation
                // The constant is π / 180, converting degrees to radians.
                val radians = rotation * 0.01745329252
                val cosineValue = cos(radians).toFloat()
                val sineValue = sin(radians).toFloat()
                val transformedMotion = Vector2D(
                    (cameraAdjustedMotion.x * cosineValue) - (cameraAdjustedMotion.y * sineValue),
                    (cameraAdjustedMotion.x * sineValue) + (cameraAdjustedMotion.y * cosineValue)
                )
                // The unparented transform at local time; the origin points below compare it
                // before and after the pivot change.
                val targetValue = element.transform
                    .valueAtTime(SceneHelpers.getElementFractionalTime(this))
                val skewedTransform = targetValue.copy(
                    pivot = Vector2D(
                        parentedTransform.pivot.x + transformedMotion.x,
                        parentedTransform.pivot.y + transformedMotion.y
                    )
                )
                // Where the local origin lands before and after the pivot shift. Their difference
                // is the location correction applied to the copy below.
                val localOffset = transformPoint(
                    targetValue,
                    Vector2D.ZERO
                )
                val correctedOffset = transformPoint(
                    skewedTransform,
                    Vector2D.ZERO
                )
                val layoutAgnosticOffset = Vector3D(
                    localOffset.x - correctedOffset.x,
                    localOffset.y - correctedOffset.y,
                    0f
                )
                // The pivot is written through copyWithComputedValueForTime with
                // OffsetAddFunction, so the motion is added at the current local time. The
                // location comes from translatedBy with the correction.
                val elementWithTransform =
                    element.copy(
                        transform =
                            element.transform.copy(
                                pivot =
                                    copyWithComputedValueForTime(
                                        element.transform.pivot,
                                        scene,
                                        element,
                                        SceneHelpers.getElementFractionalTime(this),
                                        OffsetAddFunction(transformedMotion)
                                    ),
                                location =
                                    element.transform.translatedBy(Vector2D(layoutAgnosticOffset.x, layoutAgnosticOffset.y)).location
                            )
                    )
                // The copy is the handler's result; the caught exception makes the handler return
                // null instead.
                elementWithTransform
            } catch (e: `MoveTransformFragment$onViewCreated$3$IOException`) {
                null
            }
        })
        // One builder is shared by the three size spinners' spin and tracking handlers and by the
        // labelOne and labelTwo clicks, so scale snapping state is common to all of them.
        val touchToRect = ScaleSnapBuilder ( )
        // Snap guides for the main pad: the location X and Y with offsets of minus the pivot, and
        // the four bounds edges, all with NORMAL anchoring.
        renderHelper.controlPad.setSnapHandler(onSnap@ { scene, element ->
            try {
                val src =
                    boundsAtTime(
                        element,
                        scene,
                        SceneHelpers.getElementFractionalTime(this),
                        SceneHelpers.getFragmentCurrentFrame(this),
                        scene.framesPerHundredSeconds
                    )
                val displacement =
                    element.transform.location
                        .valueAtTime(SceneHelpers.getElementFractionalTime(this))
                // converter is the bounds minus the location through the scene minus extension;
                // its edges, less the pivot, give the edge offsets below.
                val converter =
                    src.minus(
                        Vector2D(
                            displacement.x,
                            displacement.y
                        )
                    )
                // For example, converter.left of -50 and a pivot x of 20 give an X guide with
                // offset -70 at src.left.
                listOf(
                    KeyframeFactory.create(
                        KeyframeType.X,
                        -element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).x,
                        element.transform.location.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).x,
                        AnchorMode.NORMAL
                    ),
                    KeyframeFactory.create(
                        KeyframeType.Y,
                        -element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).y,
                        element.transform.location.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).y,
                        AnchorMode.NORMAL
                    ),
                    KeyframeFactory.create(
                        KeyframeType.X,
                        converter.left - element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).x,
                        src.left,
                        AnchorMode.NORMAL
                    ),
                    KeyframeFactory.create(
                        KeyframeType.X,
                        converter.right - element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).x,
                        src.right,
                        AnchorMode.NORMAL
                    ),
                    KeyframeFactory.create(
                        KeyframeType.Y,
                        converter.top - element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).y,
                        src.top,
                        AnchorMode.NORMAL
                    ),
                    KeyframeFactory.create(
                        KeyframeType.Y,
                        converter.bottom - element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).y,
                        src.bottom,
                        AnchorMode.NORMAL
                    )
                )
            } catch (e: `MoveTransformFragment$onViewCreated$4$IOException`) {
                null
            }
        })

        // spinnerOne, spinnerThree and spinnerTwo each get their own spin handler, all sharing
        // touchToRect.
        renderHelper.spinnerOne.setOnSpin(SelectionUpdateFunction ( this, touchToRect))
        renderHelper.spinnerThree.setOnSpin(SelectionUpdater ( this, touchToRect))

        renderHelper.spinnerTwo.setOnSpin(ScaleSelectionLambda ( this, touchToRect))

        // bindScene fills spinnerFour from skew.x; if the caught exception occurs, this spin step
        // is dropped without any change.
        renderHelper.spinnerFour.setOnSpin { value: Float ->
            try {
                SceneHelpers
                    .updateSceneElement(
                        this,
                        SkewTransformer (this, value)
                    )
            } catch (e: `MoveTransformFragment$onViewCreated$8$IOException`) {
            }
        }

        // bindScene fills spinnerFive from skew.y; the caught exception is handled the same way.
        renderHelper.spinnerFive.setOnSpin { value: Float ->
            try {
                SceneHelpers
                    .updateSceneElement(
                        this,
                        SkewUpdateLambda (this, value)
                    )
            } catch (e: `MoveTransformFragment$onViewCreated$9$IOException`) {
            }
        }

        // The skew spinners start and end an edit mode through these actions on touch start and
        // stop.
        listOf(
            renderHelper.spinnerFour,
            renderHelper.spinnerFive
        ).forEach {
            it.setOnStartTrackingTouch(EditModeUpdater ( this))
            it.setOnStopTrackingTouch(ResetEditModeAction ( this))
        }

        // The size spinners get tracking actions that also take the spinner itself and the shared
        // snap builder.
        listOf(
            renderHelper.spinnerOne,
            renderHelper.spinnerThree,
            renderHelper.spinnerTwo
        ).forEach {
            it.setOnStartTrackingTouch(SpinnerEditAction ( this, it, touchToRect))
            it.setOnStopTrackingTouch(EditModeResetAction ( this, touchToRect))
        }

        // ±3,600,000, the same range as the angle parameter, so keypad and dial accept the same
        // values.
        renderHelper.rotateView.setMinAngle(-3600f * 1000f)
        renderHelper.rotateView.setMaxAngle(3600f * 1000f)

        // Writes the new rotation at the element's local time through copyWithValueForTime and
        // holder.update. refreshScene runs whenever an element is selected, even without a holder.
        renderHelper.rotateView.setOnAngleChangedListener(value@ { value ->
            try {
                SceneHelpers.getFragmentSelectedElement(this)?.let { element ->
                    val frameNumber =
                        element.fractionalTime(SceneHelpers.getFragmentCurrentTime(this))
                    SceneHelpers.getFragmentSceneHolder(this)?.let { holder ->
                        holder.update(
                            element.copy(
                                transform = element.transform.copy(
                                    rotation = element.transform.rotation.copyWithValueForTime(
                                        SceneHelpers.sceneOf(this)!!,
                                        element,
                                        frameNumber,
                                        value
                                    )
                                )
                            )
                        )
                    }
                    refreshScene()
                }
            } catch (e: `MoveTransformFragment$onViewCreated$12$Exception`) {
            }
        })

        // binding belongs to the base fragment. post puts the runnable on the view's message
        // queue, so it runs after onViewCreated returns.
        binding.actionButton.setOnClickListener ( InitButtonClickListener(this, binding) )
        binding.actionButton.post ( ParameterEditAttachRunnable(this) )

        // A dial drag start stores the picker as observer, and the stop handler calls
        // onStateChanged on that same observer. A stop with no earlier start finds null and does
        // nothing.
        renderHelper.rotateView.setOnStartTrackingTouchListener(startTouch@ {
            try {
                setCallback(this, SceneHelpers.getFragmentPicker(this))
            } catch (e: `MoveTransformFragment$onViewCreated$15$Exception`) {
            }
        })

        renderHelper.rotateView.setOnStopTrackingTouchListener(stopTouch@ {
            try {
                getValueList()?.onStateChanged()
            } catch (e: `MoveTransformFragment$onViewCreated$16$Exception`) {
            }
        })

        // Asking the dial for a keypad only calls refresh() here.
        renderHelper.rotateView.setShowKeypadListener(keypad@ {
            try {
                refresh()
            } catch (e: `MoveTransformFragment$onViewCreated$17$Exception`) {
            }
        })

        // Both skew spinners draw a zero line.
        renderHelper.spinnerFour.setShowZeroLine(true)
        renderHelper.spinnerFive.setShowZeroLine(true)

        // Because sectionLayout starts activated, the first togglePanelVisibility or
        // updateControlVisibility call opens a keypad rather than switching the layout.
        renderHelper.sectionLayout.isActivated = true
        renderHelper.valueLabelSeven.isActivated = false

        renderHelper.valueLabelFour.setOnClickListener ( OwnerClickDispatcher(this) )
        renderHelper.valueLabelFive.setOnClickListener ( ToggleClickListener (this) )
        // onTouch always returns false, so the views still handle the touch themselves;
        // valueLabelSeven's click listener fires even after a drag.
        renderHelper.sectionLayout.setOnTouchListener(previewTouchListener)

        renderHelper.labelThree.setOnClickListener ( ConfirmClickListener(this) )
        renderHelper.labelFive.setOnClickListener ( RefreshControlsClickListener (this) )
        renderHelper.valueLabelSeven.setOnTouchListener(previewTouchListener)
        renderHelper.valueLabelSeven.setOnClickListener ( TogglePanelClickListener (this) )

        // These two label listeners also receive the shared snap builder.
        renderHelper.labelTwo.setOnClickListener ( ParameterEditClickListener ( this, touchToRect) )
        renderHelper.labelOne.setOnClickListener ( ViewClickDispatcher ( this, touchToRect) )
    }

    /**
     * R.layout.control_panel, the layout whose view binding class is ControlPanelBinding.
     */
    override val containerId: Int get() = R.layout.control_panel

    /** Whether a spinner or pad edit is in progress. */
    var isEnabled = false

    /** The tab shown, read by the spinners' edit modes. */
    val selectedTabId: Int get() = getCurrentTab()

    /** Which value the keypad edits: 1 the position in the plane, 2 the position in depth, 3 the rotation. */
    private var inputField = 0

    /**
     * Both the initial 0 and field 3 fall through to the angle parameter.
     */
    private fun checkedParameterTypeId(): Int = when (inputField) {
        1 -> R.id.user_parameter_xy
        2 -> R.id.user_parameter_xyz
        else -> R.id.user_parameter_angle
    }

    /**
     * The field persists after the keypad closes, so showParameterEditor keeps using it until the
     * next call.
     */
    fun selectInputField(field: Int) {
        inputField = field
        showParameterEditor()
    }

    /** The keypad on the layer's skew, in degrees. */
    fun showSkewEditor() {
        // With no selection no keypad opens.
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return
        val skew = element.transform.skew.valueAtTime(SceneHelpers.getElementFractionalTime(this))
        val ref = Ref.ObjectRef<Any?>()
        val keypad = KeypadFragment()
        // Skew goes from radians to degrees, defaults to 0 and is limited to ±89. For example,
        // 0.5236 rad opens at 30.
        keypad.setItems(listOf(
            EditorItem((skew.x * 180.0 / PI).toFloat(), 0f, -89f, 89f, "X", true),
            EditorItem((skew.y * 180.0 / PI).toFloat(), 0f, -89f, 89f, "Y", false)))
        // The setter gets the original skew in radians, together with the keypad and the shared
        // holder.
        val setter = KeypadFloatsToSkewSetter(ref, keypad, skew, null, this)
        keypad.setOnValuesChanged { values: List<Float> -> setter.invoke(values) }
        // Unlike the other two keypads, this one gets no toggle action and no padding, and goes on
        // the back stack unnamed.
        parentFragmentManager.beginTransaction().addToBackStack(null).add(android.R.id.content, keypad).commit()
    }

    /** The undo batch of the rotate drag in progress. */
    fun getValueList(): UndoHistory.Observer? = observer

    private fun refreshElementViews() {
        // renderHelper binds from the view, so nothing is redrawn until the fragment is attached.
        if (!isAdded) return
        renderHelper.controlPad.invalidate()
        renderHelper.rotateView.invalidate()
    }

    /**
     * The offset is value - from, with from defaulting to the x location. For example, a guide at
     * 960 with x at 900 gives 60.
     */
    private fun addGuideX(t: Transform, ws: MutableList<GuideSpec>, value: Float, from: Float = t.location.x, mode: AnchorMode = AnchorMode.DEFAULT) =
        ws.add(KeyframeFactory.create(KeyframeType.X, value - from, value, mode))

    /**
     * Same as addGuideX for Y, with from defaulting to the y location.
     */
    private fun addGuideY(t: Transform, ws: MutableList<GuideSpec>, value: Float, from: Float = t.location.y, mode: AnchorMode = AnchorMode.DEFAULT) =
        ws.add(KeyframeFactory.create(KeyframeType.Y, value - from, value, mode))

    /**
     * Same for Z, with from defaulting to the z location; buildMoveGuides is its only caller here.
     */
    private fun addGuideZ(t: Transform, ws: MutableList<GuideSpec>, value: Float, from: Float = t.location.z, mode: AnchorMode = AnchorMode.DEFAULT) =
        ws.add(KeyframeFactory.create(KeyframeType.Z, value - from, value, mode))

    /**
     * The preview's touches on the panel's mode labels move the layer through the second pad,
     * once they have gone past the touch slop.
     */
    private class PreviewPadTouchListener(private val owner: ParameterEditFragment) : View.OnTouchListener {
        // Raw screen coordinates of the last down event, plus whether this gesture has passed the
        // slop.
        private var downX = 0f
        private var downY = 0f
        private var dragging = false

        override fun onTouch(v: View?, event: android.view.MotionEvent): Boolean {
            val pad = owner.renderHelper.secondaryControlPad
            when (event.actionMasked) {
                // Down is always forwarded so the pad sees the start of the gesture, and it resets
                // the drag state.
                android.view.MotionEvent.ACTION_DOWN -> { downX = event.rawX; downY = event.rawY; dragging = false; pad.onTouchEvent(event) }
                // A move is forwarded only once either axis exceeds the slop, and every move after
                // that too. For example, with a slop of 24 a 10 px move is held back and a 30 px
                // move starts the drag.
                android.view.MotionEvent.ACTION_MOVE -> if (dragging || abs(event.rawX - downX) > owner.touchSlop || abs(event.rawY - downY) > owner.touchSlop) { dragging = true; pad.onTouchEvent(event) }
                // Up and cancel reach the pad only after a drag, so a plain tap never ends a pad
                // gesture; either way dragging is cleared.
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> { if (dragging) pad.onTouchEvent(event); dragging = false }
            }
            // Returning false leaves the view's own handling, including clicks, in place.
            return false
        }
    }
}
