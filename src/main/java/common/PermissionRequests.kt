package common

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import app.logging2.ContextUtils
import permissions.Permissions

/** The request code that screens asking through [requestPermission] read their answer with. */
const val PERMISSION_REQUEST_CODE = 1

/** Runs [onGranted] when the app already holds [type]; else asks the user for it (answer under [PERMISSION_REQUEST_CODE]). */
fun Activity.requestPermission(type: Permissions.Type, onGranted: () -> Unit) {
    when (type) {
        Permissions.Type.READ_AUDIO -> if (ContextUtils.hasAudioReadPermission(this)) {
            onGranted()
        } else {
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
            else Manifest.permission.READ_EXTERNAL_STORAGE
            ActivityCompat.requestPermissions(this, arrayOf(permission), PERMISSION_REQUEST_CODE)
        }
    }
}
