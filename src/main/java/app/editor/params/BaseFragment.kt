package app.editor.params

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.lens.Lens
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.keyframesIfKeyed
import app.timeline2.KeyableSource
import app.timeline2.TouchListener
import com.prinovo.app.motion.activities.EditActivity
import app.util2.consumeTouches
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolderState
import com.prinovo.app.motion.scene.copyAddingNewKeyframe
import com.prinovo.app.motion.scene.copyRemovingKeyframe
import com.prinovo.app.motion.scene.fractionalTime

/**
 * The base of the panels that edit one aspect of the selected layer: a keyframe button over a
 * content container that holds [layoutId]. The panel shows the selected layer through
 * [onElementUpdated] when it opens and each time the scene changes; the keyframe button keys the
 * panel's [animatableProperties] at the playhead, or removes their keyframe there; a long press
 * opens the easing between their keyframes.
 */
abstract class BaseFragment : Fragment(), KeyableSource {

    /** The layout of the panel's own controls. */
    abstract val layoutId: Int

    private var content: FrameLayout? = null
    private var keyframe: ImageButton? = null

    /** Shows [el], the selected layer. */
    abstract fun onElementUpdated(el: SceneElement)

    /** The values that the keyframe button keys. */
    open fun animatableProperties(): List<AnimatableProperty> = emptyList()

    /** The panel's values, whose keyframes the selected layer's timeline shows while the panel is open. */
    @Suppress("UNCHECKED_CAST")
    override fun keyables(): List<Lens<SceneElement, Keyable<*>>> = animatableProperties().map { it.lens as Lens<SceneElement, Keyable<*>> }

    override fun keyableCount(): Int = keyables().size

    override fun additionalKeyables(): List<Lens<SceneElement, Keyable<*>>> = emptyList()

    /** The timeline rows that the panel's values show in: the selected layer's. */
    fun timelineItems(): List<TimelineItem> =
        listOfNotNull(SceneHelpers.getFragmentSelectedElement(this)?.let { TimelineItem(it.id) })

    fun contentContainer(): ViewGroup = content ?: throw IllegalStateException("no view")

    fun keyframeButton(): ImageButton = keyframe ?: throw IllegalStateException("no view")

    private val sceneListener: (SceneHolderState) -> Unit = { refreshElement() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // The panel lies over the editor's bottom, below the preview, on a background of its own.
        root.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        root.setBackgroundResource(R.color.primary_background)
        keyframe = ImageButton(inflater.context).apply { setImageResource(android.R.drawable.ic_input_add) }
        root.addView(keyframe, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        content = FrameLayout(inflater.context)
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        inflater.inflate(layoutId, content, true)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.consumeTouches()
        keyframeButton().setOnClickListener { toggleKeyframe() }
        keyframeButton().setOnLongClickListener { openEasing(); true }
        SceneHelpers.getFragmentSceneHolder(this)?.subscribe(sceneListener)
        // A panel with handles of its own on the preview takes the preview's touches first.
        if (this is TouchListener) (activity as? EditActivity)?.setTouchListener(this)
        refreshElement()
    }

    override fun onDestroyView() {
        SceneHelpers.getFragmentSceneHolder(this)?.unsubscribe(sceneListener)
        content = null
        keyframe = null
        super.onDestroyView()
    }

    private fun refreshElement() {
        if (content == null) return
        SceneHelpers.getFragmentSelectedElement(this)?.let { onElementUpdated(it) }
    }

    /** Keys the panel's values at the playhead, or, where one is keyed there, removes that keyframe; one undo step. */
    private fun toggleKeyframe() {
        val batch = SceneHelpers.beginUndoBatch(this)
        SceneHelpers.updateSceneElement(this) { scene, element ->
            val time = element.fractionalTime(SceneHelpers.getFragmentCurrentTime(this))
            animatableProperties().fold(element) { el, property ->
                @Suppress("UNCHECKED_CAST")
                val lens = property.lens as app.lens.Lens<SceneElement, Keyable<Any?>>
                lens.modify(el) { k ->
                    if (k.keyed && k.keyframes.any { kotlin.math.abs(it.time - time) < 0.0005f }) k.copyRemovingKeyframe(scene, el, time)
                    else k.copyAddingNewKeyframe(scene, el, time)
                } ?: el
            }
        }
        batch.onStateChanged()
    }

    /**
     * The easing panel for the panel's values, as the keyframe panels open it: when one of them is
     * keyed at two times or more; else a note that there is nothing to ease.
     */
    private fun openEasing() {
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return
        val lenses = keyables()
        if (lenses.none { (it.getOrNull(element)?.keyframesIfKeyed?.size ?: 0) >= 2 }) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.animator_settings_fragment_string_2)
                .setMessage(R.string.animator_settings_fragment_string)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        }
        parentFragmentManager.beginTransaction().add(id, EasingCurveFragment.newInstance(lenses)).addToBackStack(null).commit()
    }

    /** One row of the timeline, by its layer's id. */
    class TimelineItem(private val id: Long) {
        fun itemId(): Long = id
    }
}
