/*
 * Runs the control bar of the point editor. It inflates ControlBarBinding, wires five buttons to
 * contour navigation, keyframe mode and back navigation on the KeyframeEditor that the host
 * activity locates, and shows a label taken from the fragment arguments. The binding exists only
 * between onCreateView and onDestroyView, so updateContourButtons may only be called while the
 * view is alive. newInstance builds the argument bundle.
 */
package app.editor.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ControlBarBinding
import app.motion.time.FragmentLocator
import app.editor.params.StringDecoderAlt
import util.StringDecoder
import app.util2.consumeTouches
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsActionBarFragment$IOException`

class PointActionsFragment : Fragment(), Marker {
    /**
     * The editor is looked up on every call and not cached, so it is null when the activity is not
     * a FragmentLocator or holds no KeyframeEditor.
     */
    private fun findEditor(): KeyframeEditor? {
        try {
            return (getActivity() as? FragmentLocator)?.findFragment(KeyframeEditor::class.java) as KeyframeEditor?
        }
        catch (ex: `EditPointsActionBarFragment$IOException`) {
            return null
        }
    }

    private var binding: ControlBarBinding? = null
    /**
     * The !! throws NullPointerException when binding is null, before onCreateView or after
     * onDestroyView. Only the IOException is caught, so the NullPointerException reaches the
     * caller.
     */
    private fun getBinding(): ControlBarBinding? {
        try {
            return binding!!
        }
        catch (ex: `EditPointsActionBarFragment$IOException`) {
            return null
        }
    }

    // Dims the contour navigation buttons at either end of the contour list
    fun updateContourButtons(editKeyframeMode: Boolean, firstContour: Boolean, lastContour: Boolean, canAddContour: Boolean) {
        // Only one of the two mode buttons is activated at a time. For example, true activates
        // firstButton and deactivates secondButton.
        if (editKeyframeMode) {
            getBinding()!!.firstButton.setActivated(true)
            getBinding()!!.secondButton.setActivated(false)
        }
        else {
            getBinding()!!.firstButton.setActivated(false)
            getBinding()!!.secondButton.setActivated(true)
        }
        // fifthButton is the previous-contour button. For example, firstContour=true,
        // lastContour=true and canAddContour=false disable both fifthButton and fourthButton at
        // alpha 0.3.
        if (firstContour) {
            getBinding()!!.fifthButton.setEnabled(false)
            getBinding()!!.fifthButton.setAlpha(0.3F)
        }
        else {
            getBinding()!!.fifthButton.setEnabled(true)
            getBinding()!!.fifthButton.setAlpha(1.0F)
        }
        // On the last contour, fourthButton is enabled only when another contour can be added, and
        // its icon changes to match.
        if (lastContour) {
            if (canAddContour) {
                getBinding()!!.fourthButton.setEnabled(true)
                getBinding()!!.fourthButton.setAlpha(1.0F)
                getBinding()!!.fourthButton.setImageResource(R.drawable.tb_add_contour)
            }
            else {
                getBinding()!!.fourthButton.setEnabled(false)
                getBinding()!!.fourthButton.setAlpha(0.3F)
                getBinding()!!.fourthButton.setImageResource(R.drawable.tb_cant_add_contour)
            }
        }
        else {
            getBinding()!!.fourthButton.setEnabled(true)
            getBinding()!!.fourthButton.setAlpha(1.0F)
            getBinding()!!.fourthButton.setImageResource(R.drawable.tb_cant_add_contour)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = ControlBarBinding.inflate(inflater, container, false)
        return getBinding()!!.root
    }

    override fun onDestroyView() {
        try {
            super.onDestroyView()
            // Clearing the binding after super releases the views. Any later getBinding call then
            // throws.
            this.binding = null
        }
        catch (ex: `EditPointsActionBarFragment$IOException`) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.consumeTouches()
        getBinding()!!.fifthButton.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                // Each click resolves the editor again, so a click does nothing if no editor is
                // found.
                findEditor()?.selectPreviousContour()
            }
        })

        getBinding()!!.fourthButton.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                findEditor()?.selectNextContour()
            }
        })
        getBinding()!!.firstButton.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                try {
                    findEditor()?.enableKeyframeMode()
                }
                catch (ex: `EditPointsActionBarFragment$IOException`) {
                }
            }
        })

        getBinding()!!.secondButton.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                try {
                    findEditor()?.disableKeyframeMode()
                }
                catch (ex: `EditPointsActionBarFragment$IOException`) {
                }
            }
        })
        getBinding()!!.thirdButton.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                // thirdButton pops the fragment back stack, closing this bar if it was added
                // through a back-stack transaction.
                getFragmentManager()?.popBackStack()
            }
        })

        // Reads an int argument, or 0 when there are no arguments or the key is absent. A nonzero
        // value is used as a string resource id.
        val labelRsrc = arguments?.let {
            val seed = StringDecoderAlt.seed()
            it.getInt(StringDecoderAlt.xorChars(527, if (seed * 4 % seed != 0) StringDecoderAlt.xorChars(108, "") else ""), 0)
        } ?: 0
        if (labelRsrc != 0) {
            getBinding()!!.label.setText(labelRsrc)
        }
        else {
            // The fallback is a string argument, with the empty string used when it is missing.
            val labelString = arguments?.let {
                val seed = StringDecoderAlt.seed()
                it.getString(StringDecoderAlt.xorChars(6, if (seed * 3 % seed == 0) "" else StringDecoderAlt.xorChars(117, "")))
            } ?: ""
            getBinding()!!.label.setText(labelString)
        }

        // The editor is told the bar is ready only after all listeners and the label are set, so
        // its callbacks can use them.
        findEditor()?.onFragmentReady()
    }

    companion object {
        /**
         * Stores the setting-name resource and overflowOptions in the arguments under keys built
         * by xorChars. The vararg arrives as an IntArray and is stored as an int array.
         */
        fun newInstance(settingNameRsrc: Int, vararg overflowOptions: Int): PointActionsFragment {
            val fragment = PointActionsFragment()
            val args = Bundle()
            val nameSeed = StringDecoderAlt.seed()
            args.putInt(StringDecoderAlt.xorChars(149, if (nameSeed * 4 % nameSeed != 0) StringDecoder.decode("", 63) else ""), settingNameRsrc)
            val optionsSeed = StringDecoderAlt.seed()
            args.putIntArray(StringDecoderAlt.xorChars(11, if (optionsSeed * 5 % optionsSeed == 0) "" else StringDecoder.decode("", 4)), overflowOptions.toTypedArray().toIntArray())
            (fragment as Fragment).setArguments(args)
            return fragment
        }
    }
}
