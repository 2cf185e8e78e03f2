/*
 * Stateless dismiss callback, used as the close button handler of the update error dialog.
 */
package com.prinovo.app.motion.activities

import com.prinovo.widget.PromptDialog

object ErrorDialogDismisser : (PromptDialog) -> Unit {
    override fun invoke(dialog: PromptDialog) {
        dialog.dismiss()
    }
}
