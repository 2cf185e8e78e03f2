package com.prinovo.app.motion.activities

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.prinovo.app.motion.scene.exportParamsGif
import com.prinovo.app.motion.scene.lockForExport
import app.export6.ExportParams2
import app.export6.FrameRateConverter

/**
 * Exports the current scene as a GIF.
 */
internal class ExportGifAction(
    private val editActivity: EditActivity,
    private val exportParams: ExportParams2,
    private val onDone: (FragmentActivity) -> Unit,
) : (ComponentActivity) -> Unit {
    override fun invoke(p1: ComponentActivity) = exportGif(p1)
    private fun exportGif(activity: ComponentActivity) {
        try {
            // The incremented retryCount is what ExportSceneAction receives, so each export
            // attempt carries a new count.
            editActivity.retryCount++
            // Copy the scene with only its frame rate converted for the export settings

            val originalScene = editActivity.sceneHolder.scene
            val scenep = originalScene.copy(
                framesPerHundredSeconds = FrameRateConverter.convertFrameRate(editActivity.sceneHolder.scene.framesPerHundredSeconds, exportParams.frameRate)
            )
            val renderScene = editActivity.sceneHolder.scene
            // Export params come from the scene as held, not from the converted copy scenep.
            val sceneParamsp = renderScene.exportParamsGif(exportParams)
            lockForExport()
            editActivity.scenePlayerControl.whenComplete(ExportSceneAction(editActivity.retryCount, editActivity, scenep, sceneParamsp))
            // Runs only if nothing above threw; an EditActivityExport2ParseException is
            // reported and completed in the catch below.
            onDone(editActivity)
        } catch (e: EditActivityExport2ParseException) {
            Toast.makeText(activity, e.message ?: e.toString(), Toast.LENGTH_LONG).show()
            onDone(editActivity)
        }
    }
}
