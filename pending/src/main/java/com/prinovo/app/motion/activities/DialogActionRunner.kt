/*
 * As a no-argument callback, shows a toast on the held activity with text decoded by
 * StringDecoder.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.activities.ToastHelper
import util.StringDecoder

internal class DialogActionRunner(private val activity: MyAccountActivity) : () -> Unit {
    override fun invoke() {
        ToastHelper.show(activity, StringDecoder.decode(4, ""))
    }
}
