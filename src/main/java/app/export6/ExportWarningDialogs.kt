/*
 * Shows an alert warning that an export may be large, titled according to the export menu item.
 * The public static entry points forward to private helpers. The dialog's single button uses a
 * DismissClickListener, and onDismissClick dismisses the dialog whatever the button index.
 */
package app.export6

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.formatSize
import com.prinovo.monorepo.settings.ExportUIMenuItem
import com.prinovo.app.motion.persist.PersistSettings
import util.StringDecoder

object ExportWarningDialogs {

    private fun showWarningDialog(context: Context, item: ExportMenuEntry) {
        // Project packages and templates get their own titles; every other menu item falls back to
        // the generic file-size title.
        val message = when(item.menuItem) {
            ExportUIMenuItem.PROJECT_PACKAGE -> R.string.PROJECT_PACKAGE_size_warning
            ExportUIMenuItem.TEMPLATE -> R.string.TEMPLATE_size_warning
            else -> R.string.file_size_warning
        }

        // Only a positive limit is formatted; otherwise a decoded fallback string fills the size
        // slot in the message.
        val formattedSize = if (PersistSettings.projectPackageFreeUserMaxDownloadSize > 0) {

            PersistSettings.projectPackageFreeUserMaxDownloadSize.formatSize(false)

        } else {
            StringDecoder.decode(123, "")

        }

        // These three messages are joined with a decoded separator into a single dialog body.
        val lines = listOf(
            context.resources.getString(R.string.size_estimate),
            context.resources.getString(R.string.file_size_warning_template, formattedSize),
            context.resources.getString(R.string.temp_storage_warning)
        )

        AlertDialog.Builder(context)
            .setTitle(message)
            .setMessage(lines.joinToString(StringDecoder.decode(3, "")))
            .setPositiveButton(R.string.never_mind, DismissClickListener())  // Just pass the listener instance
            .create()
            .show()

    }
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    @JvmStatic
    fun showSizeWarning(context: Context, s: ExportMenuEntry) {
        showWarningDialog(context, s)
    }

    @JvmStatic
    fun onDismissClick(di: DialogInterface, i: Int) {
        dismissDialog(di, i)
    }
}
