/*
 * Shows a toolbar options title bar whose close button removes it and whose action button opens
 * the drawing toolbar's preview menu. The title comes from arguments set by newInstance. The
 * drawing toolbar fragment is found through the host activity each time the action fires.
 */
package app.editor.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ToolbarOptionsBinding
import app.motion.time.FragmentLocator
import app.util2.consumeTouches

class ToolbarOptionsFragment : Fragment(), Marker {

    private var binding: ToolbarOptionsBinding? = null

    /**
     * Recomputed on every access. It is null when the fragment is detached, when the activity is
     * not a FragmentLocator, or when the locator returns no DrawingToolbarFragment.
     */
    private val callback : DrawingToolbarFragment?
        get() = activity?.let { (it as? FragmentLocator)?.findFragment(
            DrawingToolbarFragment::class.java) }
    private fun getBinding(): ToolbarOptionsBinding {
        return binding!!
    }
    companion object {

        fun onCloseClicked(sof : ToolbarOptionsFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            closeSelf(sof)
        }

        fun onActionClicked(sof : ToolbarOptionsFragment, view: View) {
            dispatchAction(sof, view)
        }

        private fun closeSelf(sof: ToolbarOptionsFragment)  {
           // parentFragmentManager throws IllegalStateException if the fragment is not attached to
           // a manager.
           sof.parentFragmentManager.Ma()
        }

        private fun dispatchAction(sof : ToolbarOptionsFragment, view: View) {
            val cb = sof.callback
            // The clicked view is passed on to showPreviewMenu, and nothing happens when no
            // drawing toolbar fragment is found.
            cb?.showPreviewMenu(view)
        }

        fun newInstance(settingNameRsrc : Int, vararg overflowOptions : Int): ToolbarOptionsFragment {
            val sof = ToolbarOptionsFragment()
            sof.arguments = Bundle().also { b ->
                b.putInt(util.StringDecoder.seed().let { k -> util.StringDecoder.h(1813, if (k * 2 % k != 0) util.StringDecoder.h(29, "") else "") }, settingNameRsrc)
                b.putIntArray(util.StringDecoder.seed().let { k -> util.StringDecoder.h(115, if (k * 3 % k != 0) util.StringDecoder.h(42, "") else "") }, overflowOptions.toTypedArray().toIntArray())

            }
            return sof
        }

   }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ToolbarOptionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.consumeTouches()


        getBinding().firstButton.setOnClickListener(OwnerClickListener(this))

        val sName = arguments?.getInt(util.StringDecoder.seed().let { k -> util.StringDecoder.h(5, if (k * 3 % k == 0) "" else util.StringDecoder.h(58, "")) }, 0) ?: 0
        // A zero or missing title resource falls back to a string argument, then to an empty
        // title.
        if (sName != 0) {
            getBinding().titleText.setText(sName)
        } else {
            getBinding().titleText.text = arguments?.getString(util.StringDecoder.seed().let { k -> util.StringDecoder.h(2457, if (k * 4 % k != 0) util.StringDecoder.h(47, "") else "") }) ?: ""
        }


        // Unlike the overflow variant, the second button always gets a listener, and its
        // visibility is left as the layout sets it.
        getBinding().secondButton.setOnClickListener(ToolbarActionClickListener(this))

    }
}
