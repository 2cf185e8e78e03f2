package app.editor.params

import android.view.View
import com.prinovo.account.AccountManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.fragments.HiltMoveTransformFragment
import com.prinovo.widget.ActionPopup
import app.editor.params.ElementListener

class ParameterEditFragment : HiltMoveTransformFragment(), ElementListener {

    private var dismissed = false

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

    private var animationRunCount = 0



}
