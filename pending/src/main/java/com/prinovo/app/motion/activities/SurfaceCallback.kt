/*
 * Keeps the edit activity's preview surface in step with the SurfaceHolder lifecycle. Creation,
 * resize and destruction all pass through the same two activity calls, so the activity has one
 * place that reacts to any surface change.
 */
package com.prinovo.app.motion.activities

import app.logging2.TaggedLog
import text.StringTable
import util.StringDecoder
import android.view.SurfaceHolder

/**
 * プレビュー用Surfaceのライフサイクルを監視するCallback。
 * - 各コールバックでSurface（破棄時はnull）をsetPreviewSurfaceに渡し、onPreviewSurfaceChangedを呼ぶ
 */
class SurfaceCallback(private val activity: EditActivity) : SurfaceHolder.Callback {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        TaggedLog.logDebugObject(this) {
            val key = StringDecoder.key()
            // Adds the new width and height, separated by a comma, to the debug message.
            StringDecoder.decode(1305, if (key * 2 % key != 0) StringTable.decode("", 118) else "") + width + "," + height
        }
        // The surface is stored before the change notice, so that onPreviewSurfaceChanged reads
        // the current surface and not the earlier one.
        EditActivity.setPreviewSurface(activity, holder.getSurface())
        EditActivity.onPreviewSurfaceChanged(activity)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        TaggedLog.logDebugObject(this) {
            val key = StringDecoder.key()
            StringDecoder.decode(26, if (key * 3 % key == 0) "" else StringTable.decode("", 98))
        }
        // A new surface takes the same path as a resize, so the first frame needs no separate
        // setup path.
        EditActivity.setPreviewSurface(activity, holder.getSurface())
        EditActivity.onPreviewSurfaceChanged(activity)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        TaggedLog.logDebugObject(this) {
            val key = StringDecoder.key()
            StringDecoder.decode(-33, if (key * 2 % key == 0) "" else StringDecoder.decode(79, ""))
        }
        // After destruction the activity holds null rather than the released surface, and it is
        // still notified so it can react to the loss.
        EditActivity.setPreviewSurface(activity, null)
        EditActivity.onPreviewSurfaceChanged(activity)
    }
}
