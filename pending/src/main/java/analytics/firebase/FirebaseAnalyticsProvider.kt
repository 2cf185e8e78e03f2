package analytics.firebase

import app.analytics.AnalyticsHolder
import app.firebase.AnalyticsScope
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsProvider: Analytics {

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        AnalyticsHolder.getAnalytics(AnalyticsScope.instance)
    }
}
