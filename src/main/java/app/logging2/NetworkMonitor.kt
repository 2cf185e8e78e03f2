/*
 * Forwards connectivity events to the supplied callback as a boolean: available gives true, lost
 * or unavailable gives false.
 */
package app.logging2

import android.net.ConnectivityManager
import android.net.Network
import com.prinovo.mediacore.extensions.`NetworkCB$ncb$1$NullPointerException`

/**
 * Network callback wrapper that reports availability changes to [callback].
 */
class NetworkMonitor(val callback: (Boolean) -> Unit) {
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = callback(true)
        override fun onLost(network: Network) = callback(false)
        override fun onUnavailable() {
            // Only here is one exception type from the callback swallowed, so it never reaches the
            // caller.
            try {
                callback(false)
            } catch (e: `NetworkCB$ncb$1$NullPointerException`) {
            }
        }
    }
}
