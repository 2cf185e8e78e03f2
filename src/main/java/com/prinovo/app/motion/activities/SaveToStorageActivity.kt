/*
 * Saves a finished media file from a temporary path to a target location and reports the outcome
 * both to the calling activity and to an event sink. onCreate reads the request id and selected
 * paths from the launching intent and defaults the result to canceled. Once storage permission is
 * available, it runs processIncomingFile. That method checks the intent extras and either
 * completes at once when the target already exists, or starts SaveRunnable on a worker thread
 * behind a delayed progress dialog. SaveRunnable copies the file directly before Android 10 and
 * through MediaStore from Android 10 on, then posts success or an error dialog to the UI thread.
 */
package com.prinovo.app.motion.activities

import resources.strings.EncodedStrings
import app.export2.EventListener
import app.export2.AdEvent
import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

import app.logging2.TaggedLog
import app.bundle.LocationType
import app.bundle.AuthorizationType
import app.util2.PermissionDialogs
import app.util2.request
import app.util2.StringUtils
import permissions.Permissions
import text.StringTable
import util.StringDecoder
import com.prinovo.app.motion.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.concurrent.thread

class SaveToStorageActivity : HiltSaveToStorageActivityBase() {
    /**
     * Receives ProjectsSelected, SaveCompleted and SaveFailed events; it must be assigned before
     * processIncomingFile or onRequestPermissionsResult runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sink: EventListener
    /**
     * Null when the launching intent carried no id or carried 0, since onCreate maps 0 to null.
     */
    private var requestId: Int? = null
    /**
     * Null rather than empty when the intent had no paths or an empty array; events turn null into
     * an empty list.
     */
    private var selectedPaths: Array<String>? = null
    /**
     * Shared between the permission request in onCreate and the check in
     * onRequestPermissionsResult, so both must use the same value.
     */
    private val permissionRequestCode = 1
    /**
     * Appended to the Movies or Pictures directory to form the relative path of MediaStore inserts
     * on Android 10 and later.
     */
    private val albumName: String = StringTable.decode("", 6)
    /**
     * Created without a looper argument, so it posts to the thread that constructs the activity;
     * the delayed progress runnable is scheduled and cancelled through it.
     */
    private val mainHandler: Handler = Handler()

    companion object SaveToStorageDialogs {
        /** The saved file was scanned: the progress closes and the saved file's uri goes back. */
        @JvmStatic
        fun startSave(activity: SaveToStorageActivity, showProgress: Runnable, progressDialog: ProgressDialog, mimeType: String, saveCompleteMessage: String, path: String?, uri: Uri?) {
            // Every UI step is wrapped in runOnUiThread so this can be called from a scanner or
            // worker thread; the pending progress runnable is removed first, so the dialog cannot
            // appear after it has been dismissed.
            TaggedLog.logDebugObject(activity) { StringTable.decode("", 2867) }
            activity.runOnUiThread(Runnable {
                activity.mainHandler.removeCallbacks(showProgress)
                progressDialog.dismiss()
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(StringTable.decode("", 3), uri.toString()))
                activity.showResultAndFinish(false, uri, mimeType, saveCompleteMessage)
            })
        }

        // Only closes the dialog; the cancel result comes from the dismiss listener that both
        // error dialogs attach.
        private fun dismissOnClick(d: DialogInterface, which: Int) {
            d.dismiss()
        }

        // Runs on any dismissal of an error dialog, so a failed save always reports
        // RESULT_CANCELED before finishing.
        private fun cancelResult(activity: SaveToStorageActivity, dialog: DialogInterface) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        // Called from the delayed runnable 250 ms after the save starts; skipping it while
        // finishing avoids showing a dialog on an activity that is closing.
        private fun showDialogIfAlive(activity: SaveToStorageActivity, p: ProgressDialog) {
            if (!activity.isFinishing) {
                p.show()
            }
        }

        // Used for MediaStore write failures: if the exception message contains a specific marker,
        // the dialog shows the temp file's size formatted by StringUtils, otherwise it shows the
        // exception's localized message. A null message counts as no match.
        private fun showMediaStoreSaveError(e: IOException, activity: SaveToStorageActivity, tempFile: File) {
            val showFileSize = e.message?.contains(StringTable.decode("", 2915)) ?: false
            if (showFileSize) {
                AlertDialog.Builder(activity)
                    .setTitle(2132019101)
                    .setMessage(activity.resources.getString(2132019966, StringUtils.formatFileSize(tempFile.length())))
                    .setPositiveButton(2132017417) { d, which -> dismissOnClick(d, which) }
                    .setOnDismissListener { cancelResult(activity, it) }
                    .show()
            } else {
                AlertDialog.Builder(activity)
                    .setTitle(2132017436)
                    .setMessage(e.localizedMessage)
                    .setPositiveButton(2132017417) { d, which -> dismissOnClick(d, which) }
                    .setOnDismissListener { cancelResult(activity, it) }
                    .show()
            }
        }

        // Same two-dialog choice as showMediaStoreSaveError, but for direct file copy failures,
        // and it matches a different marker in the exception message.
        private fun showCopySaveError(e: IOException, activity: SaveToStorageActivity, tempFile: File) {
            val showFileSize = e.message?.contains(StringTable.decode("", 23)) ?: false
            if (showFileSize) {
                AlertDialog.Builder(activity)
                    .setTitle(2132019101)
                    .setMessage(activity.resources.getString(2132019966, StringUtils.formatFileSize(tempFile.length())))
                    .setPositiveButton(2132017417) { d, which -> dismissOnClick(d, which) }
                    .setOnDismissListener { cancelResult(activity, it) }
                    .show()
            } else {
                AlertDialog.Builder(activity)
                    .setTitle(2132017436)
                    .setMessage(e.localizedMessage)
                    .setPositiveButton(2132017417) { d, which -> dismissOnClick(d, which) }
                    .setOnDismissListener { cancelResult(activity, it) }
                    .show()
            }
        }
    }

    /**
     * Runs on a background thread started by processIncomingFile; it takes every value it needs as
     * constructor arguments and reaches back to the activity for the sink, request data and
     * content resolver.
     */
    private class SaveRunnable(private val outputFile: File, private val mimeType: String, private val activity: SaveToStorageActivity, private val tempFile: File, private val showProgress: Runnable, private val progressDialog: ProgressDialog, private val showSaveCompleteImg: Boolean, private val saveCompleteMessage: String, private val tempPath: String, private val outputPath: String) :
        () -> Unit {
        override fun invoke() {
            // Creates missing parent directories first, so the copy or MediaStore path does not
            // fail on a new folder; the result is ignored.
            outputFile.parentFile.mkdirs()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                TaggedLog.logDebugObject(activity) {
                    StringDecoder.decode(92, "") + tempPath + StringDecoder.decode(69, "") + outputPath +
                        StringDecoder.decode(26, EncodedStrings.SHARED_LITERAL) + outputPath +
                        StringDecoder.decode(1485, "") + outputFile.absolutePath +
                        StringDecoder.decode(6, "") + outputFile.name
                }
                try {
                    // copyTo does not overwrite by default, so an existing target would throw;
                    // processIncomingFile only starts this runnable after checking that the output
                    // file does not exist.
                    tempFile.copyTo(outputFile)
                } catch (e: IOException) {
                    // The failure is reported to the sink before the dialog is posted, and the
                    // early return skips the SaveCompleted event.
                    activity.sink.onEvent(AdEvent.SaveFailed(activity.requestId, activity.selectedPaths?.toList() ?: emptyList(), e))
                    activity.runOnUiThread(Runnable {
                        showCopySaveError(e, activity, tempFile)
                    })
                    return
                }

                TaggedLog.logDebugObject(activity) { StringTable.decode("", 1715) }
                activity.sink.onEvent(AdEvent.SaveCompleted(activity.requestId, activity.selectedPaths?.toList() ?: emptyList()))

                // Without a completion image the media scan is skipped and the activity finishes
                // with OK and no data.
                if (!showSaveCompleteImg) {
                    activity.runOnUiThread(Runnable {
                        activity.completeSuccessLegacy(mimeType, saveCompleteMessage)
                    })
                    return
                }
                // The scan runs asynchronously; completion is handled by the listener, which
                // receives the progress runnable and dialog so it can close them.
                MediaScannerConnection.scanFile(activity, arrayOf(outputFile.absolutePath), arrayOf(mimeType),
                    MediaScanCompletedListener(activity, showProgress, progressDialog, mimeType, saveCompleteMessage))
            } else {
                // Android 10 and later: write through MediaStore
                val imgUri = if (mimeType == StringTable.decode("", 3009)) {
                    // The content URI is chosen by comparing the mime type with one decoded
                    // string; any other type goes to the images collection.
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

                // One column starts at 1 and is reset to 0 by the update after the copy, so the
                // row is written in two stages around the data transfer.
                val contentValues = ContentValues().apply {
                    put(StringTable.decode("", 1815), outputFile.name)
                    put(StringTable.decode("", 2695), mimeType)
                    put(StringTable.decode("", 116), 1)
                    // The directory is chosen by comparing the mime type with a separate decoded
                    // string, independently of the collection chosen above.
                    put(StringTable.decode("", 3), (if (mimeType == StringTable.decode("", 134)) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES) + activity.albumName)
                }

                var uri: Uri? = null
                var output: OutputStream? = null

                try {
                    // A null insert result is turned into an IOException, so it goes through the
                    // same cleanup and error dialog as a failed write.
                    uri = activity.contentResolver.insert(imgUri, contentValues) ?:
                        throw IOException(StringTable.decode("", 3))

                    output = activity.contentResolver.openOutputStream(uri) ?:
                        throw IOException(StringTable.decode("", 118))
                    // The input stream is closed by use; the output stream is closed in finally,
                    // because it must also close when the copy throws.
                    FileInputStream(tempFile).use {
                        it.copyTo(output, 1024)
                    }
                    // The values are cleared so the update changes only the single column set
                    // next, not the name, type or path again.
                    contentValues.clear()
                    contentValues.put(StringTable.decode("", 931), 0)
                    activity.contentResolver.update(uri, contentValues, null, null)
                }
                catch (ioe: IOException) {
                    activity.sink.onEvent(AdEvent.SaveFailed(activity.requestId, activity.selectedPaths?.toList() ?: emptyList(), ioe))
                    // Only a row that was inserted is deleted; if the insert itself failed, uri is
                    // still null and nothing is removed.
                    uri?.let {
                        activity.contentResolver.delete(it, null, null)
                    }
                    activity.runOnUiThread(Runnable {
                        showMediaStoreSaveError(ioe, activity, tempFile)
                    })
                    return
                }
                finally {
                    // finally runs on success and also before the error return, so the progress
                    // dialog is always cancelled or dismissed on this path.
                    output?.close()
                    activity.mainHandler.removeCallbacks(showProgress)
                    progressDialog.dismiss()
                }

                // The result extra holds the inserted row's URI as a string, and alreadyExisted is
                // passed as true here.
                activity.runOnUiThread(Runnable {
                    activity.sink.onEvent(AdEvent.SaveCompleted(activity.requestId, activity.selectedPaths?.toList() ?: emptyList()))
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra(StringDecoder.decode(4, ""), uri.toString()))
                    activity.showResultAndFinish(true, uri, mimeType, saveCompleteMessage)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An id of 0, the default when the extra is absent, becomes null, so the sink cannot tell
        // a missing id from an explicit 0.
        val resultExportId = intent?.getIntExtra(StringDecoder.decode(6, ""), 0)?.let {
            if (it == 0) {
                return@let null
            }
            it
        }

        requestId = resultExportId
        selectedPaths = intent?.getStringArrayExtra(StringDecoder.decode(385, ""))?.let {
            if (it.isEmpty()) {
                return@let null
            }
            it
        }

        // Set early so that every later finish() without its own setResult reports canceled.
        setResult(Activity.RESULT_CANCELED)

        setContentView(R.layout.activity_save_result)
        // The block runs processIncomingFile once permission is available; a denial or grant is
        // routed to onRequestPermissionsResult with permissionRequestCode.
        PermissionDialogs.runWithPermissions(this,
            Permissions.Extra,
            permissionRequestCode,
            R.string.permission_bug_fix
        ) {
            processIncomingFile()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            val analyticsTracker = sink
            // An empty grantResults array, which happens when the request is interrupted, counts
            // as not granted; only the first permission's result is checked.
            val permissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            // The helper receives the sink, the grant flag and the selected paths, plus two
            // callbacks: one finishes the activity and one retries processing.
            request(analyticsTracker,
                permissionGranted,
                LocationType.DEVICE_STORAGE,
                selectedPaths,
                AuthorizationType.STORAGE_WRITE,
                { finish() },
                { this.processIncomingFile() }
            )
        }
        else {
            super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    private fun processIncomingFile() {
        val mainHandler = mainHandler
        // Without this extra the method returns without finishing and without changing the
        // canceled result. The value is later passed on as the mime type.
        val outputFilename = intent.getStringExtra(StringDecoder.decode(135, "")) ?: return
        val showSaveCompleteImg = intent.getBooleanExtra(StringDecoder.decode(71, ""), false)
        val defaultMessage = intent.getStringExtra(StringDecoder.decode(1485, "")) ?: if (showSaveCompleteImg) getString(R.string.save_complete) else getString(
            R.string.save_video_complete)
        // The value read here is used as the temporary source file's path, not as a type.
        val mime = intent.getStringExtra(StringDecoder.decode(29, ""))
        if (mime.isNullOrEmpty()) {
            TaggedLog.logDebugObject(this@SaveToStorageActivity) { StringTable.decode("", 166) }
            finish()
        }
        else {

            val tempFile = File(mime)

            if (!tempFile.exists()) {
                TaggedLog.logDebugObject(this@SaveToStorageActivity) { StringDecoder.decode(4, "") + tempFile }
                finish()
            }
            else {
                val originalPath = intent.getStringExtra(StringDecoder.decode(52, ""))
                if (originalPath.isNullOrEmpty()) {
                    TaggedLog.logDebugObject(this@SaveToStorageActivity) { StringTable.decode("", 82) }
                    finish()
                }
                else {
                    val outputFile = File(originalPath)
                    // When the target already exists, nothing is copied and no SaveRunnable or
                    // progress dialog is created; the method only reports success.
                    if (outputFile.exists()) {
                        TaggedLog.logDebugObject(this@SaveToStorageActivity) { StringTable.decode("", -99) + outputFile }
                        if (!showSaveCompleteImg) {
                            runOnUiThread(Runnable {
                                completeSuccessNoScan(outputFilename, defaultMessage)
                            })
                        }
                        else {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                // Before Android 10 an existing file is scanned again to get a
                                // content URI, which finishWithUri returns as the result extra.
                                MediaScannerConnection.scanFile(this, arrayOf(outputFile.absolutePath), arrayOf(outputFilename)) { _, uri ->
                                    TaggedLog.logDebugObject(this) { StringDecoder.decode(4, "") }
                                    runOnUiThread(Runnable {
                                        finishWithUri(uri, outputFilename, defaultMessage)
                                    })
                                }
                            }
                            else {
                                runOnUiThread(Runnable {
                                    completeSuccessLegacyView(outputFilename, defaultMessage)
                                })
                            }
                        }
                        return
                    }
                    else {
                        val progressDialog = ProgressDialog(this@SaveToStorageActivity).apply {
                            setMessage(getString(R.string.saving_video))
                        }
                        val showProgress = Runnable {
                            showDialogIfAlive(this, progressDialog)
                        }
                        // The dialog appears only if the save is still running after 250 ms, so
                        // quick saves never show it.
                        mainHandler.postDelayed(showProgress, 250)

                        // Sent before the worker thread starts, so it always comes before the
                        // SaveCompleted or SaveFailed event for this request.
                        sink.onEvent(AdEvent.ProjectsSelected(requestId, selectedPaths?.toList() ?: emptyList()))

                        thread(block = SaveRunnable(
                            outputFile,
                            outputFilename,
                            this,
                            tempFile,
                            showProgress,
                            progressDialog,
                            showSaveCompleteImg,
                            defaultMessage,
                            mime,
                            originalPath
                        ))
                    }
                }
            }
        }
    }

    /**
     * completeSuccessNoScan, completeSuccessLegacyView and completeSuccessLegacy have identical
     * bodies: each sets OK with no data intent, then toasts and finishes.
     */
    private fun completeSuccessNoScan(mimeType: String, saveCompleteMessage: String) {
        setResult(Activity.RESULT_OK)
        showResultAndFinish(true, null, mimeType, saveCompleteMessage)
    }

    private fun completeSuccessLegacyView(mimeType: String, saveCompleteMessage: String) {
        setResult(Activity.RESULT_OK)
        showResultAndFinish(true, null, mimeType, saveCompleteMessage)
    }

    private fun completeSuccessLegacy(mimeType: String, saveCompleteMessage: String) {
        setResult(Activity.RESULT_OK)
        showResultAndFinish(true, null, mimeType, saveCompleteMessage)
    }

    /**
     * Unlike the no-URI completions, this attaches the scanned URI as a string extra, so the
     * caller can open the saved file.
     */
    private fun finishWithUri(savedUri: Uri, mimeType: String, saveCompleteMessage: String) {
        val i = Intent().putExtra(StringTable.decode("", 6), savedUri.toString())
        setResult(Activity.RESULT_OK, i)
        showResultAndFinish(true, savedUri, mimeType, saveCompleteMessage)
    }

    /**
     * Only the message affects what this does: it shows a short toast and finishes, while
     * alreadyExisted, uri and mimeType are unused.
     */
    private fun showResultAndFinish(alreadyExisted: Boolean, uri: Uri?, mimeType: String, saveCompleteMessage: String) {
        Toast.makeText(this@SaveToStorageActivity, saveCompleteMessage, Toast.LENGTH_SHORT).show()
        finish()
    }
}
