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
import app.guide.AnchorMode
import app.guide.GuideSpec
import app.guide.KeyframeFactory
import app.guide.KeyframeType
import com.prinovo.app.motion.activities.edit.fragments.MoveTransformFragment.ParseException
import com.prinovo.app.motion.scene.Transform
import android.content.Context
import app.undo.Observer
import app.lens.PropertyLens
import app.lens.PropertyPath
import app.selection.selectedElement
import app.editor.params.TabEntry
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.CameraProperties
import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.animators.AnimatorOf
import com.google.firebase.analytics.FirebaseAnalytics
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
import com.prinovo.app.motion.scene.applyLayerParenting
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.minus
import com.prinovo.app.motion.scene.transformPoint
import com.prinovo.app.motion.scene.translatedBy
import app.motion.time.SceneHelpers
import preview.PreviewModes
import preview.UserPreviewMode
import kotlin.math.cos
import kotlin.math.sin

/**
 * Move transform panel: attaches the control pads, value spinners, rotate view and
 * buttons that edit the selected element's transform.
 */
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


        @JvmStatic
        fun bindPanel(r: EffectController, wp: ScaleSnapBuilder, view: View) {
            handleWidthScaleClick(r, wp, view)
        }

        @JvmStatic
        fun snapItemsOf(r: EffectController, scene: Scene, element: SceneElement): List<GuideSpec>? {
            // A ParseException from building the snap items is swallowed and turned into null, so
            // callers must check for null rather than expect an exception.
            return try {
                r.buildSnapItems(scene, element)
            } catch (e: ParseException) {
                null
            }
        }

        @JvmStatic
        fun refreshControls(r: EffectController, layout: View) {
            updateControlVisibility(r, layout)
        }

        private fun updateControlVisibility(r: EffectController, layout: View) {
            // A second click on the already active section opens the value editor instead.
            if (r.getRenderHelper().sectionLayout.isActivated) {
                r.showValueEditor(3)
                return
            }

            // Activating this section deactivates labelSeven. valueLabelEight becomes INVISIBLE
            // rather than GONE, so it keeps its space in the layout.
            r.getRenderHelper().apply {
                labelSeven.isActivated = false
                sectionLayout.isActivated = true
                valueLabelEight.visibility = View.INVISIBLE
                iconSix.visibility = View.VISIBLE
                iconSeven.visibility = View.VISIBLE
                valueLabelNine.visibility = View.VISIBLE
            }
        }

        private fun addKeyframe(
            transform: Transform,
            ws: MutableList<GuideSpec>,
            value: Float,
            duration: Float = transform.location.x,
            strategy: AnchorMode = AnchorMode.DEFAULT
        ) {
            // resolvedWidth is value minus duration, and duration defaults to the transform's x
            // location. For example, value 120 with location.x 100 gives 20, and any value below
            // it gives a negative result.
            val resolvedWidth = value - duration

            ws.add(KeyframeFactory.create(KeyframeType.X, resolvedWidth, value, strategy))
        }
    }

    private var flagEnabled: Boolean = false

    protected override fun isFlagEnabled(): Boolean {
        return flagEnabled
    }


    @Inject
    lateinit var account: LicenseManager

    private var analyticsLogged = false


    override val layoutId: Int = R.layout.fragment_transform

    override fun isEnabledOverride(): Boolean {
        return true
    }

    override fun count(): Int {
        // Resource id paired with the selected tab, 0 for the other tabs
        var count = 0
        when (selectedId) {
            R.id.tab_move -> count = 2131362667
            R.id.tab_pivot -> count = 2131362673
        }
        return count
    }

    override fun getItems(): List<AnimatorLensTabs> {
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
        FirebaseAnalytics.getInstance(context).logEvent(StringDecoder.decode("", 34), null)
    }

    private var touchSlop = 0

    private lateinit var previewTouchListener: View.OnTouchListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop

        renderHelper.secondaryControlPad.setSnapHandler(SceneElementsQuery ( this))

        // These bounds are wide enough that the secondary pad is effectively unclamped on all
        // three axes.
        val min = Vector3D ( -9999999f, -9999999f, -9999999f)
        val max = Vector3D ( 9999999f, 9999999f, 9999999f)
        renderHelper.secondaryControlPad.setMotionHandler(LocationLambda (this, min, max))

        renderHelper.controlPad.setMotionHandler(onMotion@ { scene, element, motion ->
            try {
                // Parenting is applied first so that the rotation and pivot used below include the
                // parent chain.
                val parentReadyElement = applyLayerParenting(
                    element,
                    scene,
                    SceneHelpers.getElementFractionalTime(this)
                )
                val parentedTransform =
                    parentReadyElement.transform.valueAtTime(SceneHelpers.getElementFractionalTime(this))
                val frameNumber = SceneHelpers.getFragmentCurrentTime(this)
                // Falls back to the default preview mode when there is no scene holder.
                val editMode = SceneHelpers.getFragmentSceneHolder(this)?.userPreviewMode ?: UserPreviewMode.defaultMode()
                val cameraAdjustedMotion =
                    PreviewModes.applyElementTransform(motion, scene, element, frameNumber, editMode, false)
                // Rotating the drag by the negated parented rotation puts it in the element's own
                // axes. With the element at 90 degrees, a drag of (1, 0) becomes (0, -1).
                val rotation = -parentedTransform.rotation
                // Converts degrees to radians (0.01745329252 is about pi/180), so 90 degrees
                // becomes about 1.5708.
                val radians = rotation * 0.01745329252
                val cosineValue = cos(radians).toFloat()
                val sineValue = sin(radians).toFloat()
                val transformedMotion = Vector2D(
                    (cameraAdjustedMotion.x * cosineValue) - (cameraAdjustedMotion.y * sineValue),
                    (cameraAdjustedMotion.x * sineValue) + (cameraAdjustedMotion.y * cosineValue)
                )
                val targetValue = element.transform
                    .valueAtTime(SceneHelpers.getElementFractionalTime(this))
                val skewedTransform = targetValue.copy(
                    pivot = Vector2D(
                        parentedTransform.pivot.x + transformedMotion.x,
                        parentedTransform.pivot.y + transformedMotion.y
                    )
                )
                val localOffset = transformPoint(
                    targetValue,
                    Vector2D.ZERO
                )
                val correctedOffset = transformPoint(
                    skewedTransform,
                    Vector2D.ZERO
                )
                // Moving the pivot alone would shift where the element is drawn. This offset is
                // where the origin lands with the old pivot minus where it lands with the new one,
                // so adding it to location keeps the element in place. Z is left at zero.
                val layoutAgnosticOffset = Vector3D(
                    localOffset.x - correctedOffset.x,
                    localOffset.y - correctedOffset.y,
                    0f
                )
                // The pivot gets the rotated drag added at the current time, and location is
                // translated by the compensating offset, so one drag edits both.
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
                                    element.transform.location.translatedBy(layoutAgnosticOffset)
                            )
                    )
                elementWithTransform
            } catch (e: `MoveTransformFragment$onViewCreated$3$IOException`) {
                null
            }
        })
        // One instance is shared by the spinners and labels below, so all of them read and update
        // the same object.
        val touchToRect = ScaleSnapBuilder ( )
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
                // The bounds are shifted back by the location, so their edges become relative to
                // the element's position. Example: location x 100 and bounds left 60 give
                // converter.left -40. With pivot x 10 that gives an offset of -50 paired with
                // scene x 60.
                val converter =
                    src.minus(
                        Vector2D(
                            displacement.x,
                            displacement.y
                        )
                    )
                // Each keyframe pairs an offset relative to the pivot with the scene coordinate it
                // snaps to. The first two snap the pivot point to the location. The rest snap the
                // four edges of the bounds.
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
                // Returns null, and no snap targets are offered, when bounds lookup throws this
                // exception.
                null
            }
        })

        renderHelper.spinnerOne.setOnSpin(SelectionUpdateFunction ( this, touchToRect))
        renderHelper.spinnerThree.setOnSpin(SelectionUpdater ( this, touchToRect))

        renderHelper.spinnerTwo.setOnSpin(ScaleSelectionLambda ( this, touchToRect))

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

        // The skew spinners switch the edit mode on touch start and reset it on touch stop.
        listOf(
            renderHelper.spinnerFour,
            renderHelper.spinnerFive
        ).forEach {
            it.setOnStartTrackingTouch(EditModeUpdater ( this))
            it.setOnStopTrackingTouch(ResetEditModeAction ( this))
        }

        // These spinners also receive the shared touchToRect, so their start and stop handlers
        // work on the same state as their spin handlers.
        listOf(
            renderHelper.spinnerOne,
            renderHelper.spinnerThree,
            renderHelper.spinnerTwo
        ).forEach {
            it.setOnStartTrackingTouch(SpinnerEditAction ( this, it, touchToRect))
            it.setOnStopTrackingTouch(EditModeResetAction ( this, touchToRect))
        }

        // Allows plus or minus 3,600,000 degrees, which is 10,000 full turns each way, so
        // keyframed spins are not clamped.
        renderHelper.rotateView.setMinAngle(-3600f * 1000f)
        renderHelper.rotateView.setMaxAngle(3600f * 1000f)

        renderHelper.rotateView.setOnAngleChangedListener(value@ { value ->
            try {
                // Does nothing without a selected element. Controls are still refreshed when the
                // scene holder is null, even though no update is written.
                SceneHelpers.getFragmentSelectedElement(this)?.let { element ->
                    val frameNumber =
                        element.fractionalTime(SceneHelpers.getFragmentCurrentTime(this))
                    SceneHelpers.getFragmentSceneHolder(this)?.let { holder ->
                        holder.update(
                            element.copy(
                                transform = element.transform.copy(
                                    rotation = element.transform.rotation.copyWithValueForTime(
                                        SceneHelpers.getFragmentFrameEndTime(this)!!,
                                        element,
                                        frameNumber,
                                        value
                                    )
                                )
                            )
                        )
                    }
                    updateControls()
                }
            } catch (e: `MoveTransformFragment$onViewCreated$12$Exception`) {
            }
        })

        renderHelper.actionButton.setOnClickListener ( ActionButtonClickListener(this) )
        // Deferred with post, so the setup runs after the view is attached and the current message
        // has finished, not inside onViewCreated.
        renderHelper.actionButton.post ( ActionButtonSetup(this) )

        renderHelper.rotateView.setOnStartTrackingTouchListener(startTouch@ {
            try {
                // The picker is registered as the callback when a rotate drag begins.
                setCallback(SceneHelpers.getFragmentPicker(this))
            } catch (e: `MoveTransformFragment$onViewCreated$15$Exception`) {
            }
        })

        renderHelper.rotateView.setOnStopTrackingTouchListener(stopTouch@ {
            try {
                // The value list is notified once, when the rotate drag ends, not on every angle
                // change.
                getValueList()?.onStateChanged()
            } catch (e: `MoveTransformFragment$onViewCreated$16$Exception`) {
            }
        })

        renderHelper.rotateView.setShowKeypadListener(keypad@ {
            try {
                refresh()
            } catch (e: `MoveTransformFragment$onViewCreated$17$Exception`) {
            }
        })

        renderHelper.spinnerFour.setShowZeroLine(true)
        renderHelper.spinnerFive.setShowZeroLine(true)

        renderHelper.sectionLayout.isActivated = true
        renderHelper.valueLabelSeven.isActivated = false

        renderHelper.valueLabelFour.setOnClickListener ( OwnerClickDispatcher(this) )
        renderHelper.valueLabelFive.setOnClickListener ( ValueLabelFiveClickListener (this) )
        // previewTouchListener is lateinit. It must be assigned before this line runs, or reading
        // it throws.
        renderHelper.sectionLayout.setOnTouchListener(previewTouchListener)

        renderHelper.labelThree.setOnClickListener ( LabelThreeClickListener(this) )
        renderHelper.labelFive.setOnClickListener ( LabelFiveClickListener (this) )
        renderHelper.valueLabelSeven.setOnTouchListener(previewTouchListener)
        renderHelper.valueLabelSeven.setOnClickListener ( LabelSevenClickListener (this) )

        renderHelper.labelTwo.setOnClickListener ( LabelTwoClickListener ( this, touchToRect) )
        renderHelper.labelOne.setOnClickListener ( ViewClickDispatcher ( this, touchToRect) )
    }
}
