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

class ParameterEditFragment : HiltMoveTransformFragment(), Countable {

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
    }
}
