package com.prinovo.app.motion.activities

import com.google.firebase.auth.FirebaseAuth
import com.prinovo.account.LicenseManager

/**
 * Hands each sign-in change of FirebaseAuth to the licence manager. Two listeners for the same
 * manager are equal, so a listener made anew removes the one added before.
 */
class StrokeHost(private val iapManager: LicenseManager) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) = iapManager.onAuthStateChanged(auth)

    override fun equals(other: Any?): Boolean = other is StrokeHost && other.iapManager === iapManager

    override fun hashCode(): Int = System.identityHashCode(iapManager)
}
