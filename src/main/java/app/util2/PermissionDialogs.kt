/*
 * Runs an operation only when every permission in a set is granted; otherwise it shows an
 * explanatory dialog or asks the system directly. The dialog's buttons call the public click
 * methods through small listener classes. Those methods dismiss the dialog, and the settings
 * button also starts an activity for this package. Requests for a set with a known permission bump
 * a counter in PersistSettings, and the rationale check consults PersistSettings too.
 */
package app.util2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import util.StringDecoder
import text.TextDecoder
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import permissions.Permissions as PermissionSet

object PermissionDialogs {
    fun runWithPermissions(
        activity: Activity, permissions: PermissionSet,
        requestCode: Int = 1,
        @StringRes dialogMessage: Int? = null,
        operation: () -> Unit) {
        // An empty permission set counts as all granted, so the operation runs at once.
        val allPermissionsAvailable = permissions.permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allPermissionsAvailable) {
            operation()
        } else {
            // The operation is not run after a later grant here; the outcome arrives in the
            // activity's onRequestPermissionsResult under requestCode. The let block yields Unit,
            // never null, so run is reached only when dialogMessage is null.
            dialogMessage?.let {
                showPermissionRationale(activity, permissions, requestCode, it)
            } ?: run {
                requestPermissions(activity, permissions, requestCode)
            }
        }
    }

    private fun showPermissionRationale(activity: Activity, permissions: PermissionSet, requestCode: Int, @StringRes dialogMessage: Int) {
        // The dialog appears when the set has no known permission or a media request came before;
        // the first request for a known set goes straight to the system prompt.
        if (!permissions.hasAnyKnownPermission() || !PersistSettings.isFirstMediaAccessRequest) {
            AlertDialog.Builder(activity).setTitle(R.string.missing_permission_title).setMessage(dialogMessage)
                .setNegativeButton(R.string.prompt_dismiss, CancelClickListener())
                .setPositiveButton(R.string.prompt_settings, SettingsClickListener(activity)).create().show()
        } else {
            requestPermissions(activity, permissions, requestCode)
        }
    }

    private class SettingsClickListener (val context: Activity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            PermissionDialogs.onSettingsClick(context, dialog, which)
        }
    }
    private class CancelClickListener() : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            PermissionDialogs.onDismissClick(dialog, which)
        }
    }


    private fun requestPermissions(activity:Activity, permissions: PermissionSet, requestCode: Int) {
        // Only sets with a known permission are counted, so a counter of 0 becomes 1 just before
        // the system prompt is requested.
        if (permissions.hasAnyKnownPermission()) {
            PersistSettings.mediaAccessRequestNumber = PersistSettings.mediaAccessRequestNumber + 1
        }
        ActivityCompat.requestPermissions(activity, permissions.permissions, requestCode)
    }

    private fun openSettingsAndDismiss(activity: Activity, di: DialogInterface, i: Int) {
        // Dismisses first, then builds an intent whose action and Uri scheme come from
        // TextDecoder, with this app's package name as the Uri body.
        di.dismiss()
        val intent = Intent(TextDecoder.decode("", 7))
        intent.data = Uri.fromParts(TextDecoder.decode("", 25), activity.packageName, null)
        activity.startActivity(intent)
    }

    private fun dismissSafely(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    fun onSettingsClick(activity: Activity, di: DialogInterface, i: Int) {
        openSettingsAndDismiss(activity, di, i)
    }
    fun onDismissClick(di: DialogInterface, i: Int) {
        dismissSafely(di, i)
    }

    fun Fragment.openLinkFromFragment(link: String) {
        // Does nothing when the fragment is not attached, since activity is then null.
        activity?.let { it.openLink(link) }
    }

    fun Activity.openLink(link: String) {
        startActivity(Intent(StringDecoder.decode(28, ""), Uri.parse(link)))
    }

    /**
     * Without this rename, the function and the Activity.openLink extension would both compile to
     * openLink(Activity, String) on the JVM and clash.
     */
    @JvmName("openLinkIn")
    fun openLink(activity: Activity, link: String) = activity.openLink(link)
}
