/*
 * Hands out one shared FirebaseAnalytics instance, built on first access from the default Firebase
 * app's application context.
 */
package app.analytics

import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile private var instance: FirebaseAnalytics? = null
private val lock = Any()

// Lazily created once, with double-checked locking.
val Firebase.analytics: FirebaseAnalytics
    get() {
        if(instance == null) {
            synchronized(lock) {
                // A second check under the lock stops racing threads from each creating an
                // instance.
                if(instance == null){
                    instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        return instance!!
    }
