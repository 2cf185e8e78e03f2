/*
 * Gathers Context and Activity helpers for permission checks, network state and English-locale
 * contexts. The extension permission checks test each entry of a Permissions group through
 * hasPermission, while the ContextUtils versions choose a permission by Android release. Network
 * state comes from ConnectivityManager, either through the active network info or through the
 * active network's capabilities. A NetworkMonitor registered with registerNetworkCallback is
 * removed by passing the same monitor to unregisterNetworkCallback2, since both use its
 * networkCallback. English contexts made by localizedContext are cached per base context in a weak
 * map.
 */
package app.logging2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import permissions.Permissions
import permissions.allMatch
import util.StringDecoder
import util.RandomUtils
import java.util.Locale
import java.util.WeakHashMap

/**
 * Returns the shared analytics instance for this context's app.
 */
fun Context.getFirebaseAnalytics(): FirebaseAnalytics {
    return FirebaseAnalytics.getInstance(this)
}

/**
 * Delegates to allMatch over Permissions.Base with hasPermission as the test; the next three
 * functions do the same over ReadStorage, Extra and Images.
 */
fun Context.hasReadStoragePermission(): Boolean {
    return Permissions.Base.allMatch { this.hasPermission(it) }
}

fun Context.hasMediaReadPermission(): Boolean {
    return Permissions.ReadStorage.allMatch { this.hasPermission(it) }
}

fun Context.hasWriteStoragePermission(): Boolean {
    return Permissions.Extra.allMatch { this.hasPermission(it) }
}

fun Context.hasAudioReadPermission(): Boolean {
    return Permissions.Images.allMatch { this.hasPermission(it) }
}

// Copy of this context with its locale forced to English, cached per base context
val Context.localizedContext: Context
    get() {
        // A cached context is reused, so repeated reads on the same base context return the same
        // object.
        var ctx = localeContexts[this]
        if (ctx == null) {
            // Copies the current configuration so the base context's own configuration stays
            // unchanged; only the locale differs.
            val config = Configuration(this.resources.configuration).apply {
                @Suppress("DEPRECATION")
                locale = Locale.ENGLISH
            }

            ctx = this.createConfigurationContext(config)
            localeContexts[this] = ctx
        }
        return ctx
    }

val Context.isRtl: Boolean
    get()  {
        // Reads the direction from this context's configuration, so it follows the device locale,
        // not localizedContext.
        return this.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

fun Context.openUrl(url: String) {
    return try {
        // The action string comes from RandomUtils.decodeString, and the parsed URL is the intent
        // data.
        val browserIntent: Intent =
            Intent(RandomUtils.decodeString(18, ""), Uri.parse(url))
        // Any exception from starting the activity, such as no app handling the intent, is
        // swallowed, so a failed open gives no feedback.
        this.startActivity(browserIntent)
    } catch (e: Exception) { }
}

inline fun Activity.runIfNetworkConnected(crossinline operation: () -> Unit) {
    this.apply {
        // When offline, shows a dialog with the given title and button resource ids, and operation
        // does not run; the button only dismisses. When online, operation runs at once on the
        // caller's thread.
        if(!hasNetworkConnection){
            val dialog = AlertDialog.Builder(this@runIfNetworkConnected)
            dialog.setTitle(2132019687).setNegativeButton(2132017417) { di: DialogInterface, _: Int ->
                di.dismiss()
            }.create().show()
        } else {
            operation()
        }
    }
}

    /**
     * Keys are held weakly, so an entry is dropped once its base context is collected.
     */
    private val localeContexts = WeakHashMap<Context, Context>()

    val Context.hasNetworkConnection: Boolean
        get() {
            // No active network info gives false; a network that is still connecting counts as
            // connected.
            return this.getConnectivityManager().activeNetworkInfo?.isConnectedOrConnecting ?: false
        }

    fun Context.getConnectivityManager(): ConnectivityManager {
        // The service name comes from StringDecoder.decode, and the result is cast with no check.
        return this.getSystemService(StringDecoder.decode("", 148)) as ConnectivityManager
    }

    /**
     * Any result other than PERMISSION_GRANTED gives false.
     */
    private fun Context.hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED


public fun Activity.registerNetworkCallback(callback: NetworkMonitor) {
    this.apply {
        // The request asks only for internet capability, so the monitor's callback hears about
        // every network that has it.
        this.getConnectivityManager().registerNetworkCallback(NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }.build(),
            callback.networkCallback)

    }
}

public fun Activity.unregisterNetworkCallback2(callback: NetworkMonitor) {
    this.apply {
        // Needs the same NetworkMonitor that was registered; ConnectivityManager throws
        // IllegalArgumentException for a callback it does not hold.
        this.getConnectivityManager().unregisterNetworkCallback(callback.networkCallback)
    }
}

/**
 * Takes the context as a parameter and checks state through current platform calls instead of the
 * extensions above.
 */
object ContextUtils {
    /** True when the app may read external storage ([Context.hasReadStoragePermission]). */
    fun hasReadStoragePermission(context: Context): Boolean = context.hasReadStoragePermission()

    /** True when the app may write external storage ([Context.hasWriteStoragePermission]). */
    fun hasWriteStoragePermission(context: Context): Boolean = context.hasWriteStoragePermission()

    /** True when the active network reaches the internet. */
    fun hasNetworkConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network, or no capabilities for it, gives false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Tests the internet capability only, not validation, so a network behind a sign-in page
        // still counts.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Runs [block] when the active network reaches the internet; offline it does nothing. (The
     * `Activity.runIfNetworkConnected` extension above looks its service up by a hidden name and
     * can't answer.)
     */
    fun runIfNetworkConnected(context: Context, block: () -> Unit) {
        if (hasNetworkConnection(context)) block()
    }

    /** True when the app may read the device's audio files. */
    fun hasAudioReadPermission(context: Context): Boolean = granted(context,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
        else Manifest.permission.READ_EXTERNAL_STORAGE)

    /** True when the app may read the device's pictures and clips. */
    fun hasMediaReadPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            /**
             * From Android 13 both images and video must be granted, so images granted with video
             * denied gives false; earlier releases need only external-storage read.
             */
            granted(context, Manifest.permission.READ_MEDIA_IMAGES) && granted(context, Manifest.permission.READ_MEDIA_VIDEO)
        else granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun granted(context: Context, permission: String) =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** [context] with the app's base language (English), for texts that are reported rather than shown. */
    fun createLocalizedContext(context: Context): Context {
        val configuration = android.content.res.Configuration(context.resources.configuration)
        // setLocale also sets the locale list and layout direction, unlike the single locale field
        // used by localizedContext.
        configuration.setLocale(java.util.Locale.ENGLISH)
        // Builds a new context on each call; nothing is cached here.
        return context.createConfigurationContext(configuration)
    }
}

/** True when the active network reaches the internet. */
fun Context.hasNetworkConnection(): Boolean = ContextUtils.hasNetworkConnection(this)
