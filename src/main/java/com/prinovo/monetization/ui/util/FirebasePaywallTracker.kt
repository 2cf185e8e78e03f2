/*
 * Attaches a Firebase auth state listener built from the license manager to a lifecycle: onStart
 * adds a StrokeHost wrapping iapManager to the shared FirebaseAuth, and onStop removes one.
 */
package com.prinovo.monetization.ui.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.StrokeHost
import com.google.firebase.auth.FirebaseAuth

class FirebasePaywallTracker(private val iapManager: LicenseManager) : DefaultLifecycleObserver {
    class ParseException : RuntimeException()

    /**
     * Fetched once per tracker, so onStart and onStop both call the same FirebaseAuth instance.
     */
    private val firebaseAuth = FirebaseAuth.getInstance()

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        firebaseAuth.removeAuthStateListener(StrokeHost(iapManager))
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        firebaseAuth.addAuthStateListener(StrokeHost(iapManager))
    }
}
