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
import playback.currentTime
import playback.frame
import playback.sceneHolder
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
import geometry.PointFactory
import geometry.RectFactory
import geometry.SizeFactory
import app.motion.keypad.EditorItem
import app.motion.keypad.KeypadFragment
import app.motion.keypad.KeypadVisibilityAction
import kotlin.jvm.internal.Ref
import app.undo.UndoHistory
import app.motion.time.getFragmentCurrentTime
import app.fragment.getFragmentFrameStartTime
import app.fragment.sceneOf
import app.interaction.EditCallback
import app.editor.params.Decoder
import app.undo.UndoCallback
import com.prinovo.app.motion.activities.edit.fragments.ParamEditFragmentBase
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.boundsInScene
import com.prinovo.app.motion.scene.isFinite
import java.text.NumberFormat
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import com.prinovo.account.AccountManager
import com.prinovo.widget.ActionPopup
import app.editor.params.ElementListener

class ParameterEditFragment : HiltMoveTransformFragment(), Countable, UndoCallback, ElementListener {

    private var analyticsLogged = false
    private val childViewHolder: Lazy<ControlPanelBinding>

    private fun onModeOneClick(view: View) { selectInputField(1) }
    private fun onModeTwoClick(view: View) { selectInputField(2) }

    private fun buildMoveGuides(scene: Scene, originalElement: SceneElement): List<GuideSpec> {
        val holder = sceneHolder ?: return emptyList()
        // Log the analytics event only once per fragment
        context?.let { ctx -> if(!analyticsLogged) {
            FirebaseAnalytics.getInstance(ctx).logEvent(StringDecoder.decode(19, ""), null); analyticsLogged = true } }
        val t = originalElement.fractionalTime(currentTime)
        val element = applyLayerParenting(originalElement, scene, t)
        val others = scene.elements.filter { it.endTime >= currentTime && it.startTime <= currentTime && it.type.hasTransform && it.id != element.id && !it.hidden }
        val cam = if (holder.userPreviewMode.usesActiveCamera()) scene.getActiveCameraAtTime(currentTime) else null
        val original = element.transform.valueAtTime(t)
        val guides = mutableListOf<GuideSpec>()
        val snapMode = AnchorMode.PRIMARY

        addGuideZ(original, guides, 0f, mode = snapMode)
        cam?.takeIf { it.cameraProperties.focusBlurEnabled }?.let {
            val ct = it.fractionalTime(currentTime)
            val p = applyLayerParenting(it, scene, ct)
            val z = p.transform.location.valueAtTime(ct).z + it.cameraProperties.focusDistance.valueAtTime(ct)
            addGuideZ(original, guides, z, mode = snapMode)
        }
        others.forEach { e ->
            val t2 = e.fractionalTime(currentTime)
            val p2 = applyLayerParenting(e, scene, t2)
            val z = p2.transform.valueAtTime(t2).location.z
            addGuideZ(original, guides, z)
        }
        return guides.toList()
    }

    private fun getRenderHelper(): ControlPanelBinding? =
        try { childViewHolder.value } catch (_: MoveTransformFragment.ParseException) { null }

    private fun buildResizeGuides(scene: Scene, originalElement: SceneElement): List<GuideSpec> {
        val holder = sceneHolder ?: return emptyList()
        val t = originalElement.fractionalTime(currentTime)
        val element = applyCameraAndParenting(originalElement, scene, t, holder.userPreviewMode)
        val others = scene.elements.filter { it.endTime >= currentTime && it.startTime <= currentTime && it.type.hasTransform && it.id != element.id && !it.hidden }
        val original = element.transform.valueAtTime(t)
        val originalRect = element.boundsAtTime(scene,t, frame, scene.framesPerHundredSeconds)
        val guides = mutableListOf<GuideSpec>()
        val snapMode = AnchorMode.PRIMARY

        addGuideX(original, guides, scene.width / 2f, mode = snapMode)
        addGuideY(original, guides, scene.height / 2f, mode = snapMode)
        // Skip keyframes that fall on the current frame
        originalElement.transform.location.keyframes.map { it.time }
            .filter { (element.sceneTime(it).toLong() * scene.framesPerHundredSeconds / 100000).toInt() != frame }
            .forEach { t ->
                val e = applyCameraAndParenting(originalElement, scene, t, holder.userPreviewMode)
                val v = e.transform.location.valueAtTime(t)
                addGuideX(original, guides, v.x)
                addGuideY(original, guides, v.y)
            }
        others.forEach { e ->
            val t = e.fractionalTime(currentTime)
            val p = applyCameraAndParenting(e, scene, t, holder.userPreviewMode)
            val r = p.boundsAtTime(scene,t)
            val v = p.transform.valueAtTime(t)
            addGuideX(original, guides, v.location.x)
            addGuideY(original, guides, v.location.y)
            addGuideX(original, guides, r.left, originalRect.left)
            addGuideX(original, guides, r.right, originalRect.right)
            addGuideX(original, guides, r.left, originalRect.right)
            addGuideX(original, guides, r.right, originalRect.left)
            addGuideY(original, guides, r.top, originalRect.top)
            addGuideY(original, guides, r.bottom, originalRect.bottom)
            addGuideY(original, guides, r.top, originalRect.bottom)
            addGuideY(original, guides, r.bottom, originalRect.top)
        }
        return guides.toList()
    }

    companion object {
        @JvmStatic
        fun refreshGuides(r: ParameterEditFragment) { expandTouchArea(r) }


        private fun onCloseClicked(r: ParameterEditFragment, view: View?) {
            // The element is updated before the refresh so the refreshed scene shows the change.
            SceneHelpers.updateSceneElement(r, ToggleAspectRatioLambda)
            r.refreshScene()
        }

        private fun addYAxisChange(transform: Transform, changes: MutableList<ValueChange>, value: Float, previous: Float, source: ChangeSource) {
            // The change records both the delta and the new value; value 30 after 10 gives a delta
            // of 20.
            changes.add(TransformChanges.create(Axis.Y, value - previous, value, source))
        }

        @JvmStatic
        fun getSelectedIndex(r: ParameterEditFragment): Int {
            return r.animationRunCount
        }

    }


    private var animationRunCount: Int = 0

    private fun showParameterEditor() {

        // With no selected element, or no parameter below, nothing is shown and no transaction is
        // committed.
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return

        // The transform is sampled at the element's current fractional time, so the keypad opens
        // with the value at the playhead rather than a fixed keyframe.
        val transform = element.transform.valueAtTime(SceneHelpers.getElementFractionalTime(this))

        val param = createUserParameter() ?: return

        // The keypad starts from the negated rotation of the selected element
        val value: Float = -transform.rotation
        val labels = emptyList<String>()
        val floats = ArrayList<EditorItem>()
        // Unmatched parameter types add no items, so the keypad still opens with an empty list.
        when (param) {
            is UserParameter.FloatValue -> {
                floats.add(EditorItem(value, param.value, -1f, -1f, if (labels.isNotEmpty()) labels[0] else "", true))
            }
            is UserParameter.Angle -> {
                floats.add(EditorItem(value, param.defaultValue, param.minValue, param.maxValue, if (labels.isNotEmpty()) labels[0] else "", true))
            }
            is UserParameter.Point -> {
                if ((value as Any) is Vector2D) {
                    val t = (value as Any) as Vector2D
                    // In multi-axis groups only the first item gets true for the last flag; the
                    // rest get false.
                    floats.add(EditorItem(t.x, param.defaultValue.x, param.minOffset.x, param.maxOffset.x, if (labels.isNotEmpty()) labels[0] else "X", true))
                    floats.add(EditorItem(t.y, param.defaultValue.y, param.minOffset.y, param.maxOffset.y, if (labels.size >= 2) labels[1] else "Y", false))
                }
            }
            is UserParameter.Orientation -> {
                if ((value as Any) is Quaternion) {
                    val q = (value as Any) as Quaternion
                    floats.add(EditorItem(q.pitch.toFloat(), param.defaultValue.pitch.toFloat(), -1f, -1f, if (labels.isEmpty()) "" else labels[0], true))
                    floats.add(EditorItem(q.yaw.toFloat(), param.defaultValue.yaw.toFloat(), -1f, -1f, if (labels.size < 2) "" else labels[1], false))
                    floats.add(EditorItem(q.roll.toFloat(), param.defaultValue.roll.toFloat(), -1f, -1f, if (labels.size >= 3) labels[2] else "", false))
                }
            }
            is UserParameter.XYZ -> {
                if ((value as Any) is Vector3D) {
                    val t = (value as Any) as Vector3D
                    floats.add(EditorItem(t.x, param.defaultValue.x, param.minOffset.x, param.maxOffset.x, if (labels.isNotEmpty()) labels[0] else "X", true))
                    floats.add(EditorItem(t.y, param.defaultValue.y, param.minOffset.y, param.maxOffset.y, if (labels.size >= 2) labels[1] else "Y", false))
                    floats.add(EditorItem(t.z, param.defaultValue.z, param.minOffset.z, param.maxOffset.z, if (labels.size < 3) "Z" else labels[2], false))
                }
            }
            is UserParameter.Spinner -> {
                // Value, default, min and max are all scaled by the multiplier before conversion
                // so they stay in one unit; with multiplier 100, a value of 0.5 is shown from 50.
                val currentValue = value * param.multiplier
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
                // Unlike the spinner, slider values go to the viewing conversion unscaled.
                floats.add(
                    EditorItem(
                        calcSliderTypeValueForViewing(param.sliderType, value),
                        calcSliderTypeValueForViewing(param.sliderType, param.defaultValue),
                        calcSliderTypeValueForViewing(param.sliderType, param.minValue),
                        calcSliderTypeValueForViewing(param.sliderType, param.maxValue),
                        if (labels.isEmpty()) param.label else labels[0], true)
                )
            }
            else -> {}
        }

        // One shared holder lets the values listener and the visibility action see the same
        // observer; it starts out null.
        val ref = Ref.ObjectRef<UndoHistory.Observer?>()
        val dialogFragment = KeypadFragment()
        dialogFragment.setItems(floats)
        // The listener gets the unscaled negated rotation and the parameter, not the converted
        // numbers shown in the items.
        dialogFragment.setOnValuesChanged(KeypadValuesListener(ref, dialogFragment, value, param, this))
        dialogFragment.setOnToggle(KeypadVisibilityAction(ref))

        // Padding is only set when the canvas surface is found; otherwise the keypad keeps its own
        // default.
        val surface: View? = activity?.findViewById<SurfaceView>(R.id.canvasSurface)
        if (surface != null) {
            val res = resources
            val sLoc = IntArray(2)
            // The array receives the surface's left and top in window coordinates, in that order.
            surface.getLocationInWindow(sLoc)
            val nameSeed = StringDecoder.seed()
            val resourceName = StringDecoder.decode(273, if (nameSeed * 5 % nameSeed != 0) FallbackDecoder.decode("\ud868\udf17", 85) else "bfr``eHzxhDtxwxhu")
            val typeSeed = StringDecoder.seed()
            val resourceType = StringDecoder.decode(40, if (typeSeed * 5 % typeSeed != 0) FallbackDecoder.decode("'&z'\u007frv)ypz{t-ufgc2nd`5;col8md:00096d55", 97) else "l`gnb")
            val packageSeed = StringDecoder.seed()
            // getIdentifier returns 0 when no such resource exists, which is why the top is only
            // adjusted for a positive id.
            val dimensionId = res.getIdentifier(resourceName, resourceType,
                StringDecoder.decode(-14, if (packageSeed * 4 % packageSeed != 0) FallbackDecoder.decode("dfyohtjdjpk", 85) else "3=0'9><"))
            // Move the top edge up by the looked-up dimension when the resource exists
            val surfaceTop = if (dimensionId > 0) sLoc[1].toFloat() - res.getDimensionPixelSize(dimensionId) else sLoc[1].toFloat()
            dialogFragment.setPadding(RectFactory.create(PointFactory.create(sLoc[0], surfaceTop), SizeFactory.create(surface.width, surface.height)))
        }
        val fragmentManager = parentFragmentManager
        var fragmentTransaction = fragmentManager.beginTransaction()
        val nameSeed = StringDecoder.seed()
        val transactionName = StringDecoder.decode(-2 - 36, if (nameSeed * 3 % nameSeed != 0) FallbackDecoder.decode("cczdd`vnkuoe", 82) else "\u0014.18,6#\n':4$\"")
        fragmentTransaction = fragmentTransaction.addToBackStack(transactionName)
        // android.R.id.content is the activity's root content view, so the keypad is placed over
        // the whole screen.
        fragmentTransaction.add(android.R.id.content, dialogFragment).commit()
    }

    private var callback: EditCallback? = null

    private var dismissed = false


    override fun bindScene(el: SceneElement) {
        val time = getFragmentCurrentTime()
        val t = fractionalTime(el, time)
        val kt = el.transform.valueAtTime(t)
        val scene = sceneOf() ?: return
        val rv = getRenderHelper().rotateView
        rv.setAngle(kt.rotation)
        val loc = kt.location
        getRenderHelper().labelOne.text = String.format(Decoder.decode("", 112), loc.x)
        getRenderHelper().labelTwo.text = String.format(Decoder.decode("", -76), loc.y)
        getRenderHelper().labelFive.text = String.format(Decoder.decode("", -35), loc.z)
        val bounds = boundsAtTime(el, scene, t, getFragmentFrameStartTime(), scene.framesPerHundredSeconds)
        val formatter = NumberFormat.getInstance().apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 1
            isGroupingUsed = false
        }
        getRenderHelper().labelThree.text= formatter.format(bounds.width)
        getRenderHelper().labelFour.text=formatter.format(bounds.height)
        val minAllowed = 0
        val maxAllowed = 999999
        val width = bounds.width.toInt().coerceAtLeast(minAllowed)
        val height = bounds.height.toInt().coerceAtLeast(minAllowed)

        // Spinners hold the skew in tenths of a degree
        getRenderHelper().valueLabelFour.text = String.format(Decoder.decode("", 36), kt.skew.x*360.0 / (2* PI) )
        if(!dismissed) {
            getRenderHelper().spinnerFour.setValue((kt.skew.x / 0.0017453292f).roundToInt())
        }
        getRenderHelper().valueLabelFive.text = String.format(Decoder.decode("", 6), kt.skew.y*360.0 / (2* PI) )
        if(!dismissed) {
            getRenderHelper().spinnerFive.setValue((kt.skew.y / 0.0017453292f).roundToInt())
        }


        if(callback?.isActive != true && bounds.isFinite() && (bounds.left < bounds.right || bounds.top < bounds.bottom)) {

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

                var allActiveRects = mutableListOf<Int>()

                getRenderHelper().spinnerOne.setMinValue(minAllowed)
                getRenderHelper().spinnerOne.setMaxValue(maxAllowed)
                getRenderHelper().spinnerOne.setLimitRange(true)

                if(bounds.width > bounds.height) {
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
                            val rateX = cscale.x
                            val rateY = cscale.y * bounds.width / bounds.height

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

                } else {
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
                getRenderHelper().spinnerOne.setSnapTicks(allActiveRects)
                getRenderHelper().spinnerOne.setValue(
                    width.coerceAtLeast(height))

            } else {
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

        refreshElementViews()
    }

    // Shows only the views that belong to the selected tab; the keys are the tab view ids.
    override fun onTabChanged(tabId: Int) {
        if (!isAdded) return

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

        tabViews.values.flatten().forEach {
            it.visibility = View.INVISIBLE
        }

        tabViews[tabId]?.forEach { itm ->
            itm.visibility = View.VISIBLE
        }

        // On the first tab, the visible views depend on which movement mode is active.
        if (tabId == 2131363812) {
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

        super.onTabChanged(tabId)

        refreshKeyedState()
        refreshElementViews()
    }


    // Shows a popup with the actions of the current tab, plus a reset entry, anchored to the view.
    override fun styleButton(view: View) {
        // Without an attached activity no popup is shown and the superclass method is never
        // called.
        val act = activity ?: return

        var options = when(currentTab) {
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
        // Appended after the tab actions so reset is always the last item, and the only one for
        // tabs outside the list above.
        options.add(R.id.action_reset_all to R.string.param_reset_all_parameters)


        val popup = ActionPopup(act, getAccount())
        for(op in options) {
            popup.addItem(op.second, op.first)
        }
        // Rebuilds the activity's options menu once the popup closes.
        popup.setOnDismissListener { act.invalidateOptionsMenu() }
        popup.width = resources.getDimensionPixelSize(R.dimen.param_popup_width)

        popup.show(view)


        // Runs only after the popup is already showing.
        super.styleButton(view)
    }


    override fun isAltLayout(): Boolean {
        return true
    }

}
