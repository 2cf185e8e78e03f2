/*
 * Prompt button callback that dismisses its dialog and swallows
 * AccountReAuth1Part21ParseException.
 */
package com.prinovo.app.motion.activities

import com.prinovo.widget.PromptDialog

object DismissReauthLambda : (PromptDialog) -> Unit {
    override fun invoke(p1: PromptDialog) { try { p1.dismiss() } catch (e: AccountReAuth1Part21ParseException) {} }
}
