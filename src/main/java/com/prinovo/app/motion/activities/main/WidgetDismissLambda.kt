/*
 * A single shared function value that dismisses any PromptDialog passed to it.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.widget.PromptDialog

internal object WidgetDismissLambda : (PromptDialog) -> Unit {
    override fun invoke(dialog: PromptDialog) {
        dialog.dismiss()
    }
}
