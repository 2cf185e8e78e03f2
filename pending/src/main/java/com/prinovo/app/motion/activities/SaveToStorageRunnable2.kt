/*
 * Defers the MediaStore save step: run() hands the captured activity, output holder, display name
 * and MIME type to SaveToStorageDialogs.finishMediaStoreSaveAlt.
 */
package com.prinovo.app.motion.activities

import kotlin.jvm.internal.Ref

class SaveToStorageRunnable2(val activity: SaveToStorageActivity,val outputRef: Ref.ObjectRef<Any?>,val displayName: kotlin.String,val mimeType: kotlin.String) : java.lang.Runnable {
    override fun run() {
        SaveToStorageActivity.SaveToStorageDialogs.finishMediaStoreSaveAlt(activity, outputRef, displayName, mimeType)
    }
}
