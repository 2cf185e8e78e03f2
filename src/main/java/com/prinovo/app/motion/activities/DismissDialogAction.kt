/*
 * A single shared callback that dismisses whichever dialog it is given.
 */
package com.prinovo.app.motion.activities

import android.content.DialogInterface

internal object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        di.dismiss()
    }
}
