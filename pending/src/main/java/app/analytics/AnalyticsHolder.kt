package app.analytics

import app.platform.AnalyticsScope
import app.platform.of
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile private var instance: FirebaseAnalytics? = null
private val lock = Any()

// Lazily created once, with double-checked locking.
val AnalyticsScope.analytics: FirebaseAnalytics
    get() {
        if(instance == null) {
            synchronized(lock) {
                if(instance == null){
                    instance = FirebaseAnalytics.getInstance(of(AnalyticsScope.DEFAULT).applicationContext)
                }
            }
        }
        return instance!!
    }
