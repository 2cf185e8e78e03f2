/*
 * Hosts a slide-in panel that edits a scene element's gain through a seek bar or a numeric keypad,
 * writing each new value into the element's gain at the current time through the scene holder.
 * After the view is created, a global layout listener waits for the content layout to be measured,
 * then openPanel plays a clip-bounds reveal and stores closeCallback. closePanel, reached by
 * tapping the container or through isActive, uses that callback to play the reverse clip. When
 * that reverse animation reports completion, VolumePanelCloseCallback clears the shared animator
 * and callback state and presses back. The fields animating, animator and closeCallback are the
 * state these steps share, and closeCallback exists only between the open and the close.
 */
package app.editor.params

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FragmentVolumeCustomBaseBinding
import app.ui.binding.VolumeEditBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.animators.AnimatorOf
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.hasAnyAudio
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import com.prinovo.app.motion.scene.valueAtTime
import com.google.firebase.analytics.FirebaseAnalytics
import app.motion.time.SceneHelpers.getFragmentCurrentTime
import app.motion.time.SceneHelpers.getFragmentPicker
import app.motion.time.SceneHelpers.getFragmentSceneHolder
import app.motion.time.SceneHelpers.getFragmentSelectedElement
import fragments.sceneOf
import geometry.boundsOf
import geometry.pointOf
import geometry.sizeOf
import app.motion.keypad.EditorItem
import app.motion.keypad.KeypadFragment
import app.motion.keypad.KeypadVisibilityAction
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.lens.PropertyLens
import app.timeline2.Activatable
import app.undo.UndoHistory
import util.StringDecoder

class VolumeEditPanel : AnimatorSettingsFragment(), Activatable {
    override fun getAnimatorBindings() = settingsList

    override val layoutId: Int get() = 2131558616
    override val containerId: Int get() = 2131558617

    // Animation state for smooth open/close behavior
    private var animating = false
    /**
     * The running open or close animator, or null; openPanel and closeCallback end it before
     * starting another.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set by openPanel and cleared by closePanel and by VolumePanelCloseCallback; while it is
     * non-null, the panel is open and can be closed.
     */
    private var closeCallback: ((Boolean) -> Unit)? = null

    /**
     * Binds again on every access, so it must only be used while the fragment has a view.
     */
    private val rootBinding get() = FragmentVolumeCustomBaseBinding.bind(requireView())
    /**
     * Assumes the content frame's first child is the volume layout.
     */
    private val contentBinding get() = VolumeEditBinding.bind(getContentFrame().getChildAt(0))

    /**
     * Pairs the gain animator with a lens onto SceneElement.gain; getAnimatorBindings returns this
     * single-entry list.
     */
    private val settingsList: List<AnimatorLensTabs> = listOf(
        AnimatorLensTabs(
            AnimatorOf.Gain,
            PropertyLens(SceneElement::class, SceneElement::gain.returnType, SceneElement::gain)
        )
    )

    /**
     * If the panel is still open, this first starts the animated close; it then reports active
     * until VolumePanelCloseCallback sets animating.
     */
    override fun isActive(): Boolean {
        if (closeCallback != null) {
            closePanel()
        }
        return !animating
    }

    /**
     * Shows the gain at the current time as a whole percent; for example, 0.754 becomes progress
     * and label 75.
     */
    override fun bindScene(el: SceneElement) {
        val keyable = el.gain
        val t = el.fractionalTime(getFragmentCurrentTime(this))
        val logicalVolume = keyable.valueAtTime(t) as Float
        // A maximum of 150 lets the slider reach a gain of 1.5, matching the keypad's 150 bound.
        val sliderMax = 150
        
        contentBinding.volumeSeekBar.max = sliderMax
        contentBinding.volumeSeekBar.progress = (logicalVolume * 100f).roundToInt()
        contentBinding.volumeLabel.text = (logicalVolume * 100f).roundToInt().toString()
        
        // Without audio there is nothing to keyframe
        if (!el.hasAnyAudio()) {
            getKeyButton().isEnabled = false
            getNextButton().isEnabled = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebaseAnalytics.getInstance(context).logEvent(StringDecoder.decode(-35, ""), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no selected element, the listeners, the hidden state and the open animation are
        // never set up.
        val el = getFragmentSelectedElement(this) ?: return

        val hasAudio   = el.hasAnyAudio() 
        // Without audio, only the volumeValue view is shown in place of the slider, label and
        // icon.
        if (!hasAudio) {
            contentBinding.volumeValue.visibility  = View.VISIBLE
            contentBinding.volumeSeekBar.visibility = View.GONE
            contentBinding.volumeLabel.visibility  = View.GONE
            contentBinding.volumeIcon.visibility = View.GONE
        }

        // Hidden until the reveal animation starts, so the panel does not appear unclipped for a
        // frame.
        rootBinding.contentLayout.visibility = View.INVISIBLE

        contentBinding.volumeSeekBar.setOnSeekBarChangeListener(ProgressListener(this))
        contentBinding.volumeLabel.setOnClickListener { showValueEditor(it) }

        // Open the panel once the content layout has been measured
        rootBinding.contentLayout.apply {
            // openPanel needs a nonzero width, both as the animation end value and as the divisor
            // in the clip rectangle.
            viewTreeObserver.addOnGlobalLayoutListener(
                LayoutReadyListener(this@VolumeEditPanel, this)
            )
        }

        
        // Tapping the surrounding container closes the panel with the animation.
        rootBinding.panelContainer.setOnClickListener { closePanel() }
    }

    /**
     * Inner, so it can check isAdded and cancel the animation once the fragment has left its
     * activity.
     */
    private inner class VolumeAnimatorUpdateListener(
        private val cl: ConstraintLayout
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            // Simple cleanup if fragment not added
            if (!isAdded) {
                animator.cancel()
                return
            }
            val clipLeft = animator.animatedValue as Int

            // The rectangle grows from the top-right corner, with its height scaled by the same
            // fraction as its width; for width 400 and clipLeft 100, it is Rect(300, 0, 400,
            // height/4).
            cl.clipBounds = Rect(
                cl.width - clipLeft,
                0,
                cl.width,
                cl.height * clipLeft / cl.width
            )
            
            // Make visible when animation starts
            if (cl.visibility == View.INVISIBLE && clipLeft > 0) {
                cl.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shrinks the same corner-anchored rectangle as the open animation.
     */
    private class VolumeCloseUpdateListener(
        private val cl: ConstraintLayout
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val clipLeft = animator.animatedValue as Int

            cl.clipBounds = Rect(
                cl.width - clipLeft,
                0,
                cl.width,
                cl.height * clipLeft / cl.width
            )

            // Hide once the panel is (almost) fully clipped away
            if (clipLeft <= 2) {
                cl.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Runs as the close animation's listener: it drops the animator and the callback, marks the
     * panel as animating so that isActive reports inactive, and then triggers back navigation.
     */
    private class VolumePanelCloseCallback(
        private val owner: VolumeEditPanel
    ) : (Boolean) -> Unit {
        override fun invoke(finished: Boolean) {
            owner.animator = null
            owner.closeCallback = null
            owner.animating = true
            owner.activity?.onBackPressed()
        }
    }

    /**
     * Turns slider drags into gain updates at the current time.
     */
    private class ProgressListener(private val owner: VolumeEditPanel) :
        SeekBar.OnSeekBarChangeListener {

        /**
         * The observer taken when a touch starts, notified once when the touch stops rather than
         * on every progress step.
         */
        private var touchSession: UndoHistory.Observer? = null

        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            // Skips programmatic changes such as bindScene setting the progress, so only user
            // drags write to the scene.
            if (!fromUser) return
            // Progress 120 becomes a gain of 1.2, and the label shows 120.
            val logical = owner.contentBinding.volumeSeekBar.progress / 100f

            owner.contentBinding.volumeLabel.text = (logical * 100f).roundToInt().toString()

            val el = getFragmentSelectedElement(owner) ?: return
            val holder = getFragmentSceneHolder(owner) ?: return

            val scene = owner.sceneOf()!!
            val time = el.fractionalTime(getFragmentCurrentTime(owner))

            // Replaces the element with a copy whose gain holds the new value at the current time.
            holder.update(
                el.copy(
                    gain = el.gain.copyWithValueForTime(scene, el, time, logical)
                )
            )
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            touchSession = getFragmentPicker(owner)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            touchSession?.onStateChanged()
        }
    }

    /**
     * Opens a keypad for typing the volume as a percent, placed over the activity content and
     * positioned relative to the surface view.
     */
    private fun showValueEditor(anchor: View) {
        val el = getFragmentSelectedElement(this) ?: return
        
        val keyable   = el.gain
        val t         = el.fractionalTime(getFragmentCurrentTime(this))
        val volValue  = keyable.valueAtTime(t) as Float
        val percent   = volValue * 100f

        // A single field starting at the current percent; its 0 and 150 bounds mirror the seek
        // bar's range.
        val items = listOf(
            EditorItem(percent, 100f, 0f, 150f, "", true) // max 150 %
        )

        // Shared by the value callback, which fills it on the first change, and by the toggle
        // action, so both work with the same observer.
        val observer = Ref.ObjectRef<UndoHistory.Observer?>()

        val mk = KeypadFragment().also { f ->
            f.setItems(items)
            f.setOnValuesChanged(
                GainUpdateCallback(
                    ref = observer,
                    mk = f,
                    value = percent,
                    parameter = null,
                    owner = this
                )
            )
            f.setOnToggle( KeypadVisibilityAction(observer) )
        }

        // Anchor the keypad to the surface view, below the status bar
        activity?.findViewById<SurfaceView>(R.id.surfaceView)?.let { surfaceView ->
            val resources = this.resources
            val location = IntArray(2)
            surfaceView.getLocationInWindow(location)

            // Resolves the status bar height from a platform resource and falls back to 0 when the
            // lookup finds nothing.
            val statusBarHeight = resources.getIdentifier(
                StringDecoder.decode(3, ""),
                StringDecoder.decode(1581, ""),
                StringDecoder.decode(-44, "")
            )
                .takeIf { it > 0 }
                ?.let { resources.getDimensionPixelSize(it) }
                ?: 0

            // The surface view's window position, shifted up by the status bar height, along with
            // its size.
            mk.padding = boundsOf(
                pointOf(location[0].toFloat(), (location[1] - statusBarHeight).toFloat()),
                sizeOf(surfaceView.width, surfaceView.height)
            )
        }

        // Because the keypad is on the back stack, pressing back removes it.
        parentFragmentManager.beginTransaction()
            .addToBackStack(StringDecoder.decode(3, ""))
            .add(android.R.id.content, mk)
            .commit()
    }

    /**
     * Converts keypad values into a gain update.
     */
    private class GainUpdateCallback(
        private val ref: Ref.ObjectRef<UndoHistory.Observer?>,
        private val mk: KeypadFragment,
        private val value: Any?,
        private val parameter: UserParameter?,
        private val owner: VolumeEditPanel
    ) : (List<Float>) -> Unit {
        override fun invoke(values: List<Float>) {
            // Takes the observer only once per keypad session.
            if (ref.element == null) {
                ref.element = getFragmentPicker(mk)
            }

            // showValueEditor passes a Float percent and a null parameter, so the result there is
            // values[0].
            val newValue = when (value) {
                is Quaternion -> {
                    Quaternion.fromEulerAngles(
                        values[0].toDouble(),
                        values[1].toDouble(), values[2].toDouble()
                    )
                }
                is Vector2D -> {
                    Vector2D(values[0], values[1])

                }
                is Vector3D -> {
                    Vector3D(values[0], values[1], values[2])

                }
                is Float -> {
                    when (parameter) {
                        is UserParameter.Spinner -> {
                            calcSliderTypeValueForSaving(parameter.sliderType,
                                values[0] / parameter.multiplier
                            )

                        }
                        is UserParameter.Slider -> {
                            calcSliderTypeValueForSaving(parameter.sliderType, values[0])
                        }
                        else -> {
                            values[0]
                        }
                    }
                }
                else -> values[0]
            } as Float

            val el = getFragmentSelectedElement(owner) ?: return
            val holder = getFragmentSceneHolder(owner) ?: return
            val scene = owner.sceneOf()!!
            val time = el.fractionalTime(getFragmentCurrentTime(owner))

            // Converts the percent back to a gain, so 120 is stored as 1.2.
            holder.update(
                el.copy(
                    gain = el.gain.copyWithValueForTime(scene, el, time, (newValue / 100f))
                )
            )

        }
    }

    private class LayoutReadyListener(
        private val owner: VolumeEditPanel,
        private val view: View
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Waits until both dimensions are nonzero, then removes itself so the panel opens only
            // once.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Open the volume panel with animation
                owner.openPanel()
            }
        }
    }

    /**
     * Reveals the panel over 200 ms, from a clip width of 0 to the full width, and stores the
     * callback that will reverse it.
     */
    private fun openPanel() {
        if (animating) return

        // Cancel any existing animator
        animator?.end()
        animator = null

        val cl = rootBinding.contentLayout
        
        animator = ValueAnimator.ofInt(0, cl.width).apply {
            addUpdateListener(VolumeAnimatorUpdateListener(cl))
            duration = 200
            addAnimatorListener { animator = null }
            start()
        }

        // With true, it plays the reverse clip and ends in VolumePanelCloseCallback; with false,
        // it only ends the current animator.
        closeCallback = { animated ->
            animator?.end()
            animator = null

            if (animated) {
                animator = ValueAnimator.ofInt(cl.width, 0).apply {
                    addUpdateListener(VolumeCloseUpdateListener(cl))
                    addAnimatorListener(VolumePanelCloseCallback(this@VolumeEditPanel))
                    duration = 200
                    start()
                }
            }
        }
    }

    /**
     * Acts only while the panel is open and not already closing; it clears closeCallback after
     * invoking it, so a second call does nothing.
     */
    private fun closePanel() {
        if (!animating && closeCallback != null) {
            animating = false
            animator?.end()
            animator = null
            closeCallback?.invoke(true)
            closeCallback = null
        }
    }
}
