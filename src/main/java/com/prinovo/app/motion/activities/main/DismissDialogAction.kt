/*
 * Dismisses whichever dialog it is given, for use as a dialog callback.
 */
package com.prinovo.app.motion.activities.main

import android.content.DialogInterface

internal object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
                di.dismiss()
            }

}
