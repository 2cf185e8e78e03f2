/*
 * Prompt button callback that dismisses the dialog it receives and swallows
 * OnCreate8Part11ParseException.
 */
package com.prinovo.app.motion.activities

import com.prinovo.widget.PromptDialog

object DismissLambda : (PromptDialog) -> Unit {
    override fun invoke(p1: PromptDialog) { try { p1.dismiss() } catch (e: OnCreate8Part11ParseException) {} }
}
