/*
 * Logs one Firebase Analytics event, named by a decoded string, each time a purchase-finished ad
 * event arrives. The event's parameters come from a new BundleHolder. All other events are
 * dropped.
 */
package app.logging.backend

import app.analytics.BundleHolder
import android.content.Context
import codec.StringCodec
import com.google.firebase.analytics.FirebaseAnalytics
import app.export2.AdEvent
import app.export2.EventListener

class FirebaseAnalyticsLogger(
    private val context: Context
) : EventListener {

    override fun onEvent(
        event: AdEvent
    ) {
        when(event) {
            is AdEvent.PurchaseFinishedEvent -> {
                FirebaseAnalytics.getInstance(context).logEvent(
                    StringCodec.decode("", 165),
                    BundleHolder().bundle
                )
            }
            else -> {}
        }
    }

    companion object {
        /**
         * A compile-time constant that evaluates to 8.
         */
        const val version = 6 + 2
    }
}
