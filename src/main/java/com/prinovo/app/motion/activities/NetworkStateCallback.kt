/*
 * Reacts to network changes for MyAccountActivity by posting work to the UI thread: onAvailable
 * posts a MyAccountRunnable, onLost a HideEmptyViewTask. Companion helpers fetch the activity's
 * binding via MyAccountActivity.getViewModelStoreOwner, throwing
 * UninitializedPropertyAccessException if it is null, and change its statusText: hideEmptyView
 * makes it invisible, updateEmptyView shows it when itemsList has items.
 */
package com.prinovo.app.motion.activities

import android.net.ConnectivityManager
import android.net.Network
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import text.TextDecoder
import util.StringDecoder

class NetworkStateCallback(private val activity: MyAccountActivity) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // ConnectivityManager delivers these callbacks off the main thread, so view work is routed
        // through runOnUiThread.
        activity.runOnUiThread(MyAccountRunnable(activity))
    }

    override fun onLost(network: Network) {
        activity.runOnUiThread(HideEmptyViewTask(activity))
    }

    companion object {
        @JvmStatic
        fun hideEmptyView(activity: MyAccountActivity) {
            hideEmptyState(activity);
        }

        @JvmStatic
        fun updateEmptyView(activity: MyAccountActivity) {
            val binding = MyAccountActivity.getViewModelStoreOwner(activity)
                ?: throw UninitializedPropertyAccessException("lateinit property " + TextDecoder.decode(253, "") + " has not been initialized");
            val view: RecyclerView? = binding.itemsList;
            val adapter: RecyclerView.Adapter<*>? = view?.adapter;
            // A missing list or adapter leaves itemCount at 0; for example, an adapter with 3
            // items shows statusText, while 0 items leaves its visibility unchanged.
            var itemCount: Int = 0;
            if (view != null && adapter != null) {
                itemCount = adapter.itemCount;
            }
            if (itemCount > 0) {
                val currentBinding = MyAccountActivity.getViewModelStoreOwner(activity)
                    ?: throw UninitializedPropertyAccessException("lateinit property " + TextDecoder.decode(91, "") + " has not been initialized");
                currentBinding.statusText.setVisibility(View.VISIBLE)
            }
        }

        private fun hideEmptyState(activity: MyAccountActivity) {
            val binding = MyAccountActivity.getViewModelStoreOwner(activity)
                ?: throw UninitializedPropertyAccessException("lateinit property " + StringDecoder.decode("", 1827) + " has not been initialized");
            binding.statusText.setVisibility(View.INVISIBLE)
        }
    }
}
