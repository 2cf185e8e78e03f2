package app.settings3

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import app.util2.showFragmentDialog
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.IOException

/** Writes this process's device log into [logFile]; true when the file was written. */
internal class LogExportTask(private val logFile: File, private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean = try {
        val process = ProcessBuilder("logcat", "-d", "--pid=" + android.os.Process.myPid(), "-f", logFile.path)
            .redirectErrorStream(true).start()
        process.waitFor() == 0 && logFile.exists()
    } catch (e: IOException) {
        false
    }
}

/** Closes the waiting dialog and tells where the log was written. */
internal class LogExportResultHandler(
    private val dialog: AlertDialog,
    private val fragment: Fragment,
    private val logFile: File,
) : (Boolean) -> Unit {
    override fun invoke(written: Boolean) {
        dialog.dismiss()
        fragment.showFragmentDialog(logFile.name, if (written) logFile.path else null)
    }
}

/** The debug log's line on a remote config fetch. */
internal class RemoteConfigFetchLogMessage(private val task: Task<*>) : () -> String {
    override fun invoke(): String = "fetch " + task.isSuccessful + " " + task.exception
}

/** The debug log's line with the collected device info. */
internal class DeviceInfoLogMessage(private val deviceInfo: Map<String, String>) : () -> String {
    override fun invoke(): String = deviceInfo.toString()
}
