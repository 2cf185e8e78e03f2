/*
 * Implements Analytics and holds a Firebase Analytics instance that is created lazily on first
 * access.
 */
package analytics.firebase

import app.analytics.analytics
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsProvider: Analytics {

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }
}
