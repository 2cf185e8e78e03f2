/*
 * Shows a label over a row of three buttons: two toggle persisted live-shape handle settings and
 * one closes the panel. When the view is created, the fragment sets each toggle's activated state
 * from PersistSettings, attaches the click listeners and fills the label from its arguments. It
 * then enables the toggles only if the selected element's live shape has a handle with lockRatio
 * set. The companion handlers flip a button, show a message for its new state and persist it,
 * while release and refreshFromScene re-run the enable check.
 */
package app.editor.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.timeline2.Releasable2
import app.ui.binding.ButtonRowBinding
import app.util2.consumeTouches
import app.motion.time.getFragmentSelectedElement
import app.motion.time.showMessage as showFragmentMessage
import util.StringDecoder
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.liveshape.getShape

open class LiveShapeOptionsFragment : Fragment(), Marker,
    Releasable2 {

    companion object Factory {

        /**
         * Stores the label resource id and the option ids in the arguments Bundle; the vararg is
         * turned into an IntArray for putIntArray.
         */
        fun newInstance(settingNameRsrc : Int, vararg overflowOptions : Int) : LiveShapeOptionsFragment {
            return LiveShapeOptionsFragment().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.xorChars(21, ""), settingNameRsrc)
                    putIntArray(StringDecoder.xorChars(3, ""),overflowOptions.toTypedArray().toIntArray())

                }
            }

        }

        /** The bodies of the buttons' listeners (LockAspectClickListener, OwnerViewClickListener22, ModelClickListener). */
        @JvmStatic
        fun onLockAspectClick(fragment: LiveShapeOptionsFragment, view: View) = fragment.run {
            // Flipping first means the message and the stored value both describe the new state:
            // an inactive button becomes active, the apply message shows, and liveShapeLockAspect
            // becomes true.
            getBinding().rightButton.isActivated = !getBinding().rightButton.isActivated
            showFragmentMessage(if(getBinding().rightButton.isActivated) com.prinovo.app.motion.R.string.apply_lock_aspect_ratio_to_all_handles else com.prinovo.app.motion.R.string.remove_lock_aspect_ratio_from_all_handles)
            PersistSettings.liveShapeLockAspect = getBinding().rightButton.isActivated
        }

        @JvmStatic
        fun onShapeOptionClick(fragment: LiveShapeOptionsFragment, view: View) = fragment.run {
            // Same flip, message and persist order, for the resize-from-centre setting.
            getBinding().centerButton.isActivated = !getBinding().centerButton.isActivated
            showFragmentMessage(if(getBinding().centerButton.isActivated) com.prinovo.app.motion.R.string.make_all_handles_resize_from_centre else com.prinovo.app.motion.R.string.make_all_handles_resize_from_opposite)
            PersistSettings.liveShapeSizeFromCenter = getBinding().centerButton.isActivated
        }

        @JvmStatic
        fun onCloseClick(fragment: LiveShapeOptionsFragment, view: View) {
            val fm = fragment.fragmentManager
            // With no fragment manager the click does nothing; otherwise the top back-stack entry
            // is popped.
            if(fm != null)
            {
                fm.popBackStack()
            }
        }
    }

    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var binding: ButtonRowBinding? = null
    /**
     * Throws outside that window, so code that may run without a view checks view first.
     */
    private fun getBinding() = binding!!


    private fun updateControls(el: SceneElement)
    {
        // release or refresh can arrive while no view exists, and getBinding would then throw.
        if(view==null) return

        val shape = el.liveShape.getShape()
        // A null shape or null handle list counts as no locked handle, so both toggles are
        // disabled; their activated state is left unchanged.
        val hasRatioLockedHandle = shape?.handles?.any { it.lockRatio } ?: false

        run {
            getBinding().rightButton.isEnabled = hasRatioLockedHandle
            getBinding().centerButton.isEnabled = hasRatioLockedHandle
        }

    }
    /** The scene changed: the buttons follow the selected layer's shape again. */
    override fun release() = refreshFromScene()

    /**
     * With nothing selected, the buttons keep their current enabled state.
     */
    fun refreshFromScene() {
        getFragmentSelectedElement()?.let {
            updateControls(it)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ButtonRowBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.consumeTouches()
        // Activated mirrors the stored setting; enabled is decided later by updateControls.
        getBinding().rightButton.isActivated = PersistSettings.liveShapeLockAspect
        getBinding().centerButton.isActivated = PersistSettings.liveShapeSizeFromCenter


        getBinding().rightButton.setOnClickListener(LockAspectClickListener(this))
        getBinding().centerButton.setOnClickListener(OwnerViewClickListener22(this))
        getBinding().leftButton.setOnClickListener(ModelClickListener(this))

        // A missing argument or 0 falls back to the string argument, and to empty text if that is
        // absent too.
        val label = arguments?.getInt(StringDecoder.xorChars(4,""),0) ?: 0
        if(label != 0)
        {
            getBinding().labelView.setText(label)
        } else {
            getBinding().labelView.setText(arguments?.getString(StringDecoder.xorChars(-44,"")) ?: "")
        }

        getFragmentSelectedElement()?.let {
            updateControls(it)

        }
    }

}
