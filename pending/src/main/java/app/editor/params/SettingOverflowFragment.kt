/*
 * Shows a settings title bar with a close button and an optional overflow button that opens a
 * popup menu of setting actions. newInstance stores a title resource and option ids in the
 * arguments. onViewCreated reads them back, maps known ids to (id, label) pairs, and shows the
 * overflow button only when at least one pair remains. The companion helpers build an ActionPopup
 * from those pairs and pass the chosen item id to an EditActivity host.
 */
package app.editor.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ActionbarBinding
import app.util2.consumeTouches
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.widget.ActionPopup
import com.facebook.animated.webp.XUE.iBQCzB

open class SettingOverflowFragment : InjectableActionBarFragmentBase(), Marker {
    /**
     * Must be assigned before the overflow menu is opened, because showOverflowMenu reads it and
     * an unset lateinit throws.
     */
    lateinit var account : LicenseManager

    private var binding : ActionbarBinding? = null

    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView, when
     * binding is null.
     */
    private fun getBinding(): ActionbarBinding {
        return binding!!
    }
    companion object {

        fun onCloseClicked(sof : SettingOverflowFragment, view: View) {
            closeSelf(sof)
        }

        fun onOverflowClicked(sof : SettingOverflowFragment, overflowTargets: List<Pair<Int, Int>>, view: View) {
            showOverflowMenu(sof, overflowTargets, view)
        }

        private fun closeSelf(sof: SettingOverflowFragment)  {
            // Does nothing when the fragment is not attached and fragmentManager is null.
            sof.fragmentManager?.Ma()
        }

        private fun showOverflowMenu(sof : SettingOverflowFragment, overflowTargets: List<Pair<Int, Int>>, view: View) {
            // Returns without showing a menu if the fragment is detached from its activity.
            val act = sof.activity ?: return
            val aap = ActionPopup(act, sof.account)
            // Each target is (item id, label resource)
            for ((i,r) in overflowTargets) {
                // Items are added in list order, so the menu follows the order of the ids given to
                // newInstance.
                aap.addItem(r, i)
            }
            // Selections are ignored unless the host is an EditActivity, and the activity is
            // looked up when an item is chosen, not when the menu is built.
            aap.setOnItemSelected { itemId ->
                (sof.activity as? EditActivity)?.handleOverflowAction(itemId)
            }
            aap.setMenuWidth(sof.resources.getDimensionPixelSize(R.dimen.popmenu_width));
            aap.show(view)

        }

        fun newInstance(settingNameRsrc : Int, vararg overflowOptions : Int): SettingOverflowFragment {
            val sof = SettingOverflowFragment()
            sof.arguments = Bundle().also { b ->
                b.putInt(util.StringDecoder.seed().let { k -> util.StringDecoder.h(if (k * 3 % k != 0) util.StringDecoder.h(37, "") else "", 207) }, settingNameRsrc)
                // The vararg already arrives as an IntArray and is stored under its own key for
                // onViewCreated to read.
                b.putIntArray(util.StringDecoder.seed().let { k -> util.StringDecoder.h(if (k * 3 % k != 0) util.StringDecoder.h(105, "") else "", 4) }, overflowOptions.toTypedArray().toIntArray())

            }
            return sof
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActionbarBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the fragment does not keep the destroyed view hierarchy
        // alive.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.consumeTouches()


        getBinding().firstButton.setOnClickListener(SettingCloseClickListener(this))

        val sName = arguments?.getInt(util.StringDecoder.seed().let { k -> util.StringDecoder.h(if (k * 3 % k == 0) "" else util.StringDecoder.h(32, iBQCzB.wfxvMRwXrKIft), -8) }, 0) ?: 0
        // A title resource of 0, or a missing argument, falls back to a plain string argument and
        // then to an empty title.
        if (sName != 0) {
            getBinding().titleText.setText(sName)
        } else {
            getBinding().titleText.text = arguments?.getString(util.StringDecoder.seed().let { k -> util.StringDecoder.h(if (k * 3 % k == 0) "" else util.StringDecoder.h("", 27), 1375) }) ?: ""
        }

        val overflowTargets = arguments?.getIntArray(util.StringDecoder.seed().let { k -> util.StringDecoder.h(if (k * 3 % k != 0) util.StringDecoder.h("", 80) else "", 6) })?.mapNotNull {
            // Unknown ids map to null and are dropped by mapNotNull. For example, options
            // (settingRemoveKeyframe, 42) yield the single pair (settingRemoveKeyframe,
            // editor_settings_removekeyframe). Order and duplicates are kept.
            when (it) {
                R.id.settingRemoveKeyframe -> R.id.settingRemoveKeyframe to R.string.editor_settings_removekeyframe
                R.id.settingReplicateKeyframe -> R.id.settingReplicateKeyframe to R.string.editor_settings_replicatekeyframe
                R.id.settingsFormatDuration -> R.id.settingsFormatDuration to R.string.editor_settings_formatduration
                R.id.settingsAdjustDuration -> R.id.settingsAdjustDuration to R.string.editor_settings_adjustduration
                R.id.settingsAdjustSlideDirection -> R.id.settingsAdjustSlideDirection to R.string.editor_settings_adjustslidedirection
                R.id.settingsAdjustSlidePathSlope -> R.id.settingsAdjustSlidePathSlope to R.string.editor_settings_adjustslidepathslope
                R.id.settingsAdjustVerticalSlideSplit -> R.id.settingsAdjustVerticalSlideSplit to R.string.editor_settings_adjustverticalslidesplit
                R.id.settingsAdjustHorizontalSlideSplit -> R.id.settingsAdjustHorizontalSlideSplit to R.string.editor_settings_adjusthorizontalslidesplit
                else -> null
            }
        }?.toList() ?: listOf()


        // When no options are recognised, including when none were given, the overflow button is
        // set to GONE so it takes no space.
        if (overflowTargets.isNotEmpty()) {
            getBinding().secondButton.visibility = View.VISIBLE
            getBinding().secondButton.setOnClickListener(SettingOverflowClickListener(this, overflowTargets))
        } else {
            getBinding().secondButton.visibility = View.GONE
        }

    }
}
