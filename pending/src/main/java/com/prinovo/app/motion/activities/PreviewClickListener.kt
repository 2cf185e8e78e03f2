/*
 * Forwards each click on a preview view to ExportPreviewActivity.onSelectionChanged, along with
 * the shared index holder, the activity, the export option and its position.
 */
package com.prinovo.app.motion.activities

import android.view.View
import kotlin.jvm.internal.Ref

class PreviewClickListener(
        val indexRef: Ref.IntRef,
        val activity: ExportPreviewActivity,
        val target: ExportOption,
        val position: Int
) : View.OnClickListener {
        override fun onClick(view: View) {
                ExportPreviewActivity.onSelectionChanged(indexRef, activity, target, position, view)
        }
}
