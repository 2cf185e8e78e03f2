package app.logging2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ContextUtils {
    /** True when the active network reaches the internet. */
    fun hasNetworkConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** True when the app may read the device's audio files. */
    fun hasAudioReadPermission(context: Context): Boolean = granted(context,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
        else Manifest.permission.READ_EXTERNAL_STORAGE)

    /** True when the app may read the device's pictures and clips. */
    fun hasMediaReadPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            granted(context, Manifest.permission.READ_MEDIA_IMAGES) && granted(context, Manifest.permission.READ_MEDIA_VIDEO)
        else granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun granted(context: Context, permission: String) =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** [context] with the app's base language (English), for texts that are reported rather than shown. */
    fun createLocalizedContext(context: Context): Context {
        val configuration = android.content.res.Configuration(context.resources.configuration)
        configuration.setLocale(java.util.Locale.ENGLISH)
        return context.createConfigurationContext(configuration)
    }
}

/** True when the active network reaches the internet. */
fun Context.hasNetworkConnection(): Boolean = ContextUtils.hasNetworkConnection(this)
