/*
 * Runs one queued video export. It first drops itself if a newer export has started. It then works
 * out the output size, frame rate and bitrate from the current scene and the chosen parameters,
 * and hands everything to one of two launchers. Unlicensed exports go to UnlicensedExportLauncher
 * with upgrade text and the scene's hash. Licensed exports go to ExportLauncher with the license
 * manager, export options and any earlier exported attachment. Both branches need export info on
 * the activity and otherwise throw UninitializedPropertyAccessException.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.VideoEncoding
import com.prinovo.app.motion.scene.exportParamsVideo
import com.prinovo.app.motion.scene.sha1
import com.prinovo.monorepo.settings.ExportedVideoAttachment
import app.export.ExportLauncher
import export.UnlicensedExportLauncher
import app.export6.BitrateCalculator
import app.export6.ExportParams2
import app.export6.FrameRateConverter
import util.StringDecoder
import util.RandomUtils

/**
 * Builds the same exception Kotlin raises for an unset lateinit property, so missing export info
 * fails in the familiar way.
 */
private fun uninitializedProperty(name: String) =
    UninitializedPropertyAccessException("lateinit property $name has not been initialized")

class ExportTask(
    private val exportId: Int,
    private val activity: EditActivity,
    private val params: ExportParams2,
    private val encoding: VideoEncoding,
    private val licensed: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Each export request gets a sequence number; if the activity has moved on to a newer one,
        // this task is stale and does nothing.
        if (exportId != EditActivity.getExportSequence(activity)) return
        val currentScene = EditActivity.getSceneHolder(activity).scene
        // Scale the scene so its shorter side matches the shorter side of the export size
        val baseMin = minOf(params.width, params.height)
        // Example: an export of 1920x1080 and a scene of 1000x500 give baseMin 1080 and currentMin
        // 500, so 2160x1080; integer division drops any fraction.
        val currentMin = minOf(currentScene.width, currentScene.height)
        val scaledWidth = currentScene.width * baseMin / currentMin
        val scaledHeight = currentScene.height * baseMin / currentMin
        val pixels = scaledWidth * scaledHeight
        val planned = FrameRateConverter.convertFrameRate(
            currentScene.framesPerHundredSeconds,
            params.frameRate
        )
        // Integer division: a planned rate of 2997 frames per hundred seconds yields 29, so the
        // bitrate is computed from whole frames per second.
        val fps = planned / 100
        val bitrateBps = BitrateCalculator.computeBitrate(pixels, fps, params)
        // The copy carries the converted frame rate, and the launchers receive this scene rather
        // than the original.
        val scene = currentScene.copy(
            framesPerHundredSeconds = FrameRateConverter.convertFrameRate(
                currentScene.framesPerHundredSeconds,
                params.frameRate
            )
        )
        // Encoder parameters combine the chosen export params with the bitrate computed above and
        // the requested encoding.
        val eparams = currentScene.exportParamsVideo(
            params,
            bitrateBps = bitrateBps,
            encoding = encoding
        )
        // The unlicensed path gathers two resource strings and the scene hash for the unlicensed
        // launcher.
        if (!licensed) {
            val playerControl = activity.playerControl()
            val projectId = EditActivity.getProjectHolder(activity).projectId()
            val firstKey = StringDecoder.seed()
            val firstDecoded = StringDecoder.decode(
                if (firstKey * 4 % firstKey == 0) "" else RandomUtils.xorChars(54, ""),
                -57
            )
            val secondKey = StringDecoder.seed()
            val secondDecoded = StringDecoder.decode(
                if (secondKey * 3 % secondKey != 0) RandomUtils.xorChars(110, "") else "",
                73
            )
            val upgradeUrl = activity.resources.getString(2132019118)
            val text = activity.resources.getString(2132020073)
            val sceneSha1 = currentScene.sha1
            val audioListener = activity.audioListener()
            val basicAccessStatus = activity.projectAccessChecker().getBasicAccessStatus(
                EditActivity.getProjectHolder(activity).projectId().toString()
            )
            val onClose = activity.onCloseHandler()
            // If export info is missing, the export stops with an exception instead of starting.
            val exportInfo = EditActivity.getExportInfo(activity) ?: run {
                val key = StringDecoder.seed()
                throw uninitializedProperty(
                    StringDecoder.decode(if (key * 5 % key != 0) StringDecoder.decode("", 47) else "", 6)
                )
            }
            UnlicensedExportLauncher.start(
                activity, scene, playerControl, projectId, eparams, firstDecoded,
                secondDecoded, upgradeUrl, text, sceneSha1, audioListener, basicAccessStatus,
                onClose, exportInfo
            )
        } else {
            // Falls back to ExportedVideoAttachment.NONE when the provider returns null or has no
            // attachment.
            val attachment = activity.projectExportInfoProvider().invoke()?.exportedVideoAttachment
                ?: ExportedVideoAttachment.NONE
            val playerControl = activity.playerControl()
            val projectId = EditActivity.getProjectHolder(activity).projectId()
            val audioListener = activity.audioListener()
            val licenseManager = activity.licenseManager()
            val basicAccessStatus = activity.projectAccessChecker().getBasicAccessStatus(
                EditActivity.getProjectHolder(activity).projectId().toString()
            )
            val exportInfo = EditActivity.getExportInfo(activity) ?: run {
                val key = StringDecoder.seed()
                throw uninitializedProperty(
                    StringDecoder.decode(if (key * 3 % key == 0) "" else RandomUtils.xorChars(73, ""), 26)
                )
            }
            // The licensed path also needs the secondary export info; if either one is missing, it
            // throws.
            val exportInfoAlt = EditActivity.getSecondaryExportInfo(activity) ?: run {
                val key = StringDecoder.seed()
                throw uninitializedProperty(
                    StringDecoder.decode(
                        if (key * 4 % key == 0) "" else StringDecoder.decode("", 53),
                        3
                    )
                )
            }
            ExportLauncher.startExport(
                activity, scene, playerControl, projectId, eparams, audioListener,
                licenseManager, basicAccessStatus, exportInfo, exportInfoAlt,
                activity.exportOptions(), attachment
            )
        }
    }
}
