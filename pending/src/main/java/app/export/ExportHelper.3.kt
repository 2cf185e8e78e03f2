package app.export

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Environment
import android.view.Window
import app.bundle.ProjectExportInfo
import app.export2.AdEvent
import app.export2.EventListener
import app.logging2.TaggedLog
import app.motion.playback.PlayerRegistry
import app.motion.playback.ScenePlayerControl
import app.settings4.DisplayFlags
import util.StringDecoder
import strings.KeyedDecoder
import app.util2.MoshiListParser
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.AppPreferences
import com.prinovo.app.motion.scene.ExportFormat
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.ExportProblem
import com.prinovo.app.motion.scene.ExportProgress
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.duration
import com.prinovo.app.motion.scene.formatFrameNumber
import com.prinovo.app.motion.scene.percentage
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume

/**
 * Exports a scene by creating a bundle for analytics and
 * waiting for the resulting [ExportJob]
 *
 * @receiver Activity used to launch the export
 * @param scene Scene to be exported
 * @param previewPlayer player resumed once the export has ended
 * @param projectID Export Project's ID
 * @param params Info needed to export the scene
 * @param extension Video's extension
 * @param mimeType Video's mimeType
 * @param progressMessage message to display when the video's being exported
 * @param shareMessage message to display when the video's exported
 * @return ExportJob's instance or null
 */
suspend fun Activity.exportScene(
    scene: Scene,
    previewPlayer: ScenePlayerControl?,
    projectID: UUID,
    params: ExportParams,
    extension: String,
    mimeType: String?,
    progressMessage: String,
    shareMessage: String?,
    originHash: String?,
    eventLogger: EventListener,
    watermarkOptions: DisplayFlags,
    exportSnapshot: ProjectExportInfo?,
    hadQrCodeGenerationError: Boolean,
): ExportJob? {
    require(extension.isNotEmpty() && !extension.startsWith("")) {
        StringDecoder.decode("", 20) + extension
    }
    if (params.endFrame <= params.startFrame) {
        suspendCancellableCoroutine<Unit> { cont ->
            AlertDialog.Builder(this)
                .setMessage(if (scene.totalTime > 0 && scene.elements.isNotEmpty()) R.string.dialog_export_empty else R.string.dialog_export_blank)
                .setPositiveButton(R.string.generic_action_ok) { dlg, _ ->
                    dlg.dismiss()
                    cont.resume(Unit)
                }
                .create()
                .show()
        }
        return null
    }
    if (isLargeGif(params, scene.duration)) {
        val proceed = suspendCancellableCoroutine<Boolean> { cont ->
            AlertDialog.Builder(this)
                .setTitle(StringDecoder.decode("", 153))
                .setMessage(StringDecoder.decode("", 329))
                .setCancelable(false)
                .setNegativeButton(R.string.generic_action_cancel) { dlg, _ ->
                    dlg.dismiss()

                    TaggedLog.logAction(KeyedDecoder.decode(1147, ""))
                    cont.resume(true)
                }
                .setPositiveButton(2132017434) { dlg, _ ->
                    dlg.dismiss()
                    cont.resume(false)
                }
                .create()
                .show()
        }
        if (!proceed) {
            return null
        }
    }

    var title = scene.title
    if (title.isBlank()) {
        title = projectID.toString()
    }
    val baseName = title.trim().replace("", "")
    val fileName = "$baseName.$extension"

    val watermarkPos = resolveWatermarkPosition(watermarkOptions.shouldHide, scene)
    val computedHash = computeExportHash(scene, params, watermarkPos)

    val exportDir = cacheDir.resolve(StringDecoder.decode("", 173)).resolve(computedHash)
    val outputFile = exportDir.resolve(fileName)
    val infoFile = exportDir.resolve(StringDecoder.decode("", 671))

    val publicDirType = when (params.format) {
        ExportFormat.GIF, ExportFormat.PNG, ExportFormat.JPEG, ExportFormat.WEBP -> Environment.DIRECTORY_PICTURES
        ExportFormat.MP4, ExportFormat.WEBM, ExportFormat.MOV -> Environment.DIRECTORY_MOVIES
        ExportFormat.AUDIO -> Environment.DIRECTORY_MUSIC
        else -> null
    }
    val publicFile: File? = publicDirType
        ?.let { Environment.getExternalStoragePublicDirectory(it) }
        ?.resolve(StringDecoder.decode("", 20))
        ?.resolve(
            baseName + StringDecoder.decode("", 34) + computedHash.substring(0, 7) +
                StringDecoder.decode("", 29) + extension
        )

    // A previous export of the same content is reused and only gets a new share date
    if (outputFile.exists() && infoFile.exists()) {
        val cachedRecord = MoshiListParser.moshi.adapter(ExportRecord::class.java).fromJson(infoFile.readText())
        if (cachedRecord != null) {
            val updatedRecord = cachedRecord.copy(shareDates = cachedRecord.shareDates + System.currentTimeMillis())
            val updatedJson = MoshiListParser.moshi.adapter(ExportRecord::class.java).toJson(updatedRecord)
            infoFile.writeText(updatedJson)
            if (exportSnapshot != null) {
                eventLogger.onEvent(
                    AdEvent.ExportFileReady(exportSnapshot.copy(fileSize = outputFile.length()), hadQrCodeGenerationError)
                )
            }
            return ExportJob(
                finalFile = outputFile,
                finalUri = publicFile,
                shouldDeleteFileOnDispose = true,
                chooserTitle = R.string.label_share_chooser_title,
                mimeType = mimeType,
                exportMessage = shareMessage,
                sceneType = scene.type,
                uniqueExportHash = projectID.toString(),
                exportParams = params,
                sceneDurationSeconds = scene.totalTime / 1000,
                exportConfig = exportSnapshot?.copy(fileSize = outputFile.length()),
            )
        }
    }

    val checkingDialog = Dialog(this, 2132083391)
    checkingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    checkingDialog.setContentView(2131558589)
    checkingDialog.show()

    val problems: Set<ExportProblem> = withContext(Dispatchers.IO) {
        scene.findExportProblems(this@exportScene)
    }
    TaggedLog.debug(this) { StringDecoder.decode("", 6) + problems }

    if (problems.isNotEmpty()) {
        checkingDialog.dismiss()
        var problemMessage = StringDecoder.decode("", 3)
        for (problem in problems) {
            problemMessage += when (problem) {
                ExportProblem.RESOLUTION_TOO_HIGH ->
                    StringDecoder.decode("", 2079) + scene.width + 'x' + scene.height +
                        StringDecoder.decode("", 49) + AppPreferences.maxRes + StringDecoder.decode("", 1269)
                ExportProblem.RESOLUTION_UNSUPPORTED ->
                    StringDecoder.decode("", 5) + scene.width + 'x' + scene.height +
                        StringDecoder.decode("", 651) + AppPreferences.maxRes + StringDecoder.decode("", 146)
                ExportProblem.TOO_MANY_LAYERS -> StringDecoder.decode("", 245)
                ExportProblem.MISSING_MEDIA -> StringDecoder.decode("", 2385)
                ExportProblem.UNSUPPORTED_EFFECT -> StringDecoder.decode("", 185)
            }
        }
        problemMessage += StringDecoder.decode("", 351)
        val proceed = suspendCancellableCoroutine<Boolean> { cont ->
            AlertDialog.Builder(this)
                .setMessage(problemMessage)
                .setCancelable(false)
                .setNegativeButton(R.string.generic_action_cancel) { dlg, _ ->
                    dlg.dismiss()
                    TaggedLog.logAction(KeyedDecoder.decode(5, ""))
                    cont.resume(true)
                }
                .setPositiveButton(R.string.generic_action_ok) { dlg, _ ->
                    dlg.dismiss()
                    cont.resume(false)
                }
                .create()
                .show()
        }
        if (!proceed) {
            return null
        }
    }

    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

    // Clear what an earlier export left in the target directory
    withContext(Dispatchers.IO) {
        exportDir.mkdirs()
        outputFile.delete()
        infoFile.delete()
    }

    val exportDialog = ExportDialog(this, 2132083391)
    exportDialog.setMessage(progressMessage)
    PlayerRegistry.releaseAll()
    checkingDialog.dismiss()
    exportDialog.show()

    // start of export
    val exportBundle = buildBundle(params)
    exportBundle.putBoolean(StringDecoder.decode("", 5), problems.isNotEmpty())
    firebaseAnalytics.logEvent(StringDecoder.decode("", 6), exportBundle)
    eventLogger.onEvent(
        AdEvent.ExportStarted(exportSnapshot?.eventId, listOfNotNull(exportSnapshot?.eventLabel))
    )

    val result: ExportResult? = coroutineScope {
        exportWithWakeLock(
            this@exportScene,
            scene,
            outputFile,
            params,
            watermarkOptions,
            exportDialog,
            progressMessage
        )
    }
    exportDialog.dismiss()
    previewPlayer?.resume()
    if (result == null) {
        return null
    }

    val error = result.outcome.error
    if (error == null) {
        val prefs = AppPreferences
        prefs.projectsExported = prefs.projectsExported + 1
        val projectKey = projectID.toString()
        val bundle = buildBundle(params)
        bundle.putInt(StringDecoder.decode("", -40), (result.exportTimeMillis / 1000).toInt())
        bundle.putInt(StringDecoder.decode("", 2079), scene.totalTime / 1000)
        bundle.putDouble(StringDecoder.decode("", -66), result.exportTimeMillis.toDouble() / scene.totalTime)
        bundle.putBoolean(StringDecoder.decode("", 5), problems.isNotEmpty())
        if (!prefs.exportedProjectIds.contains(projectKey)) {
            prefs.exportedProjectIds = prefs.exportedProjectIds + projectKey
            TaggedLog.debug(this) { StringDecoder.decode("", 451) + projectKey }
            firebaseAnalytics.logEvent(StringDecoder.decode("", 14), bundle)
        }
        eventLogger.onEvent(
            AdEvent.ExportFinished(exportSnapshot?.eventId, listOfNotNull(exportSnapshot?.eventLabel))
        )
        firebaseAnalytics.logEvent(StringDecoder.decode("", 41), bundle)
        if (exportSnapshot != null) {
            eventLogger.onEvent(
                AdEvent.ExportFileReady(exportSnapshot.copy(fileSize = outputFile.length()), hadQrCodeGenerationError)
            )
        }

        val record = ExportRecord(
            projectID.toString(),
            originHash,
            computedHash,
            params,
            System.currentTimeMillis(),
            listOf(System.currentTimeMillis()),
            106019,
            result.exportTimeMillis,
            outputFile.length(),
            !watermarkOptions.shouldHide,
        )
        infoFile.parentFile?.mkdirs()
        try {
            val recordJson = MoshiListParser.moshi.adapter(ExportRecord::class.java).toJson(record)
            infoFile.writeText(recordJson)
        } catch (e: FileNotFoundException) {
            TaggedLog.error(this, StringDecoder.decode("", 74), e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return ExportJob(
            finalFile = outputFile,
            finalUri = publicFile,
            shouldDeleteFileOnDispose = true,
            chooserTitle = R.string.label_share_chooser_title,
            mimeType = mimeType,
            exportMessage = shareMessage,
            sceneType = scene.type,
            uniqueExportHash = projectID.toString(),
            exportParams = params,
            sceneDurationSeconds = scene.totalTime / 1000,
            exportConfig = exportSnapshot?.copy(fileSize = outputFile.length()),
        )
    }

    eventLogger.onEvent(
        AdEvent.ExportFailed(exportSnapshot?.eventId, listOfNotNull(exportSnapshot?.eventLabel), Exception(error))
    )
    firebaseAnalytics.logEvent(StringDecoder.decode("", 3), buildBundle(params))
    FirebaseCrashlytics.getInstance().recordException(error)

    val errorMessage = error.message ?: error.localizedMessage ?: error.javaClass.simpleName
    val failedFrame = if (result.progress == ExportProgress.ZERO) {
        0
    } else {
        (scene.duration * result.progress.percentage).toInt()
    }
    // Convert the failed position to a frame number at the scene's frame rate
    val failedFrameNumber = (failedFrame.toLong() * scene.framesPerHundredSeconds / 100000).toInt()
    val failedTimecode = formatFrameNumber(
        failedFrameNumber,
        scene.framesPerHundredSeconds,
        StringDecoder.decode("", 188)
    )
    val peakMediaUsage = result.outcome.peakMediaUsage

    suspendCancellableCoroutine<Unit> { cont ->
        AlertDialog.Builder(this)
            .setTitle(extension.uppercase(Locale.ENGLISH) + StringDecoder.decode("", 61))
            .setMessage(
                buildString {
                    append(StringDecoder.decode("", 8))
                    append(errorMessage)
                    append(StringDecoder.decode("", 33))
                    append(scene.width)
                    append('x')
                    append(scene.height)
                    append(StringDecoder.decode("", 63))
                    append(peakMediaUsage?.total?.toString() ?: "")
                    append(StringDecoder.decode("", 5))
                    append(AppPreferences.maxLayers720)
                    append(StringDecoder.decode("", 82))
                    append(AppPreferences.maxLayers1080)
                    append(StringDecoder.decode("", 43))
                    append(AppPreferences.maxLayers1440)
                    append(StringDecoder.decode("", 3))
                    append(AppPreferences.maxLayers2160)
                    append(StringDecoder.decode("", 207))
                    append(failedTimecode)
                }
            )
            .setPositiveButton(R.string.generic_action_ok) { dlg, _ ->
                dlg.dismiss()
                cont.resume(Unit)
            }
            .create()
            .show()
    }
    return null
}
