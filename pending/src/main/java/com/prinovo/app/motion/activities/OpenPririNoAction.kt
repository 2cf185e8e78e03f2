/*
 * Opens PririNoActivity for the element selected in EditActivity, using the activity's result
 * launcher. openPreview collects four values: the project id, the ids of the nested scenes being
 * edited, the ids of the project summaries and the selected element's id. It stores each under a
 * key returned by StringDecoder.decode, puts them all in one Bundle as the intent's extras, and
 * launches the intent. invoke wraps this as a no-argument function that returns Unit.
 */
package com.prinovo.app.motion.activities

import android.content.Intent
import androidx.core.os.bundleOf
import com.prinovo.maineditor.pririno.ui.PririNoActivity
import app.motion.time.SceneHelpers
import text.StringTable
import util.StringDecoder

class OpenPririNoAction(private val activity: EditActivity) :
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return try {
            openPreview()
            Unit
        } catch (e: PreviewNullException) {
            null
        }
    }

    fun openPreview() {
        // The method returns without launching anything if the activity is destroyed or no element
        // is selected.
        if (activity.isDestroyed) return
        val scene = SceneHelpers.getActivitySelectedElement(activity)?:return
        val nestedScenes = activity.projectOf().getEditingNestedSceneIds()
        val resultLauncher = activity.newResultLauncher()
        val intent = Intent(activity, PririNoActivity::class.java)
        activity.projectId().let { projectId ->
            val mediaId = activity.getProjectSummaries().map { it.id }.toTypedArray()
            var scenes2: LongArray = nestedScenes.toLongArray()
            // bundleOf throws IllegalArgumentException if a value has a type a Bundle cannot hold.
            // The list it receives is what the let block returns.
            listOf<Pair<String, Any?>>(
                    (StringDecoder.seed().let { seed ->
                        StringDecoder.decode(85, if (seed * 4 % seed != 0) StringTable.decode("", 44) else "")
                    }) to projectId,
                    (StringDecoder.seed().let { seed ->
                        StringDecoder.decode(1435, if (seed * 2 % seed == 0) "" else StringTable.decode("", 79))
                    }) to scenes2,
                    (StringDecoder.seed().let { seed ->
                        StringDecoder.decode(-31, if (seed * 4 % seed == 0) "" else StringTable.decode("", 2))
                    }) to mediaId,
                    (StringDecoder.seed().let { seed ->
                        StringDecoder.decode(200, if (seed * 5 % seed != 0) StringTable.decode("", 125) else "")
                    }) to scene.id)
        }.let { bundleOf(*it.toTypedArray()) }.let { intent.putExtras(it) }
        resultLauncher.launch(intent)
    }
}
