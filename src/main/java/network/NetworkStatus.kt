/*
 * Reads and watches connectivity through the ConnectivityManager, fetched from the given context
 * on each call; register attaches a NetworkMonitor's callback to the default network and
 * unregister detaches it.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.logging2.NetworkMonitor

/** Whether the device is online, and registration of [NetworkMonitor]s for its changes. */
object NetworkStatus {
    private fun manager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isOnline(context: Context): Boolean {
        val manager = manager(context)
        // No active network, or no capabilities for it, counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun register(context: Context, monitor: NetworkMonitor) {
        manager(context).registerDefaultNetworkCallback(monitor.networkCallback)
    }

    fun unregister(context: Context, monitor: NetworkMonitor) {
        try {
            // Detaching a callback that isn't registered throws IllegalArgumentException, which is
            // ignored here.
            manager(context).unregisterNetworkCallback(monitor.networkCallback)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }
}
