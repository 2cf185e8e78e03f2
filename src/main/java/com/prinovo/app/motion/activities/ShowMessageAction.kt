/*
 * Opens a URL from StringTable through LinkOpener, using the activity as the context.
 */
package com.prinovo.app.motion.activities

import app.util.LinkOpener
import text.StringTable

internal class ShowMessageAction(private val activity: MyAccountActivity) : () -> Unit {
    override fun invoke() {
        LinkOpener.openUrl(activity, StringTable.decode("", 173))
    }
}
