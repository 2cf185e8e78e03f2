package app.editor.params

import app.motion.time.getFragmentCurrentTime
import app.fragment.getFragmentFrameStartTime
import app.fragment.sceneOf
import app.interaction.EditCallback
import app.editor.params.Decoder
import app.undo.UndoCallback
import com.prinovo.app.motion.activities.edit.fragments.ParamEditFragmentBase
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.boundsAtTime
import com.prinovo.app.motion.scene.boundsInScene
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.isFinite
import com.prinovo.app.motion.scene.valueAtTime
import java.text.NumberFormat
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

class ParameterEditFragment : ParamEditFragmentBase(), UndoCallback {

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

}
