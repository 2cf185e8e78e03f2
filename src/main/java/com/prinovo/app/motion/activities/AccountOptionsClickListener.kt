/*
 * Reacts to an integer id by showing a prompt when the id equals one fixed value. The prompt's
 * positive button only dismisses it, and its negative button hands the activity to
 * ProviderAuthLambda to start provider authentication.
 */
package com.prinovo.app.motion.activities

import com.prinovo.widget.PromptDialog

class AccountOptionsClickListener(private val activity: ManageAccountActivity) : (Int) -> Unit {
    /**
     * Any other id does nothing. Only OnCreate8Part11ParseException is swallowed, so other
     * failures while building or showing the prompt propagate.
     */
    override fun invoke(p1: Int) { try { if (p1 == 2131361898) { PromptDialog.Builder(activity).setTitleRes(2132017709).setMessageRes(2132017714).setPositiveButton(2132017434, DismissLambda).setNegativeButton(2132019948, ProviderAuthLambda(activity)).create().show() } } catch (e: OnCreate8Part11ParseException) {} }

}
