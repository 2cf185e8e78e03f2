/*
 * Function that dismisses whatever dialog it receives. It holds no state, so the single companion
 * instance can be shared.
 */
package com.prinovo.app.motion.activities.main.maintabs

import android.content.DialogInterface
import kotlin.jvm.functions.Function1

internal class DismissDialogListener internal constructor() : Function1<DialogInterface, Unit> {
    fun dismissDialog(di: DialogInterface) {
        di.dismiss()
    }

    override fun invoke(p1: DialogInterface) {
        dismissDialog(p1)
    }

    companion object {
        val instance = DismissDialogListener()
    }
}
