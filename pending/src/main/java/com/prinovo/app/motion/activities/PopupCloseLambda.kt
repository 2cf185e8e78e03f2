/*
 * Parameterless callback that asks the captured EditActivity to close its popups.
 */
package com.prinovo.app.motion.activities

internal class PopupCloseLambda(private val activity: EditActivity) : () -> Unit {
    override operator fun invoke() {
        activity.closePopups()
    }
}
