package com.prinovo.monetization.ui.util

import androidx.lifecycle.Mk_2
import androidx.lifecycle.h6W
import androidx.lifecycle.zNj
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.StrokeHost
import com.google.firebase.auth.FirebaseAuth

class FirebasePaywallTracker(private val iapManager: LicenseManager) : h6W {
    class ParseException : RuntimeException()

    /**
     * getInstance() returns the shared FirebaseAuth of the default Firebase app, so both callbacks
     * act on the same object.
     */
    private val firebaseAuth = FirebaseAuth.getInstance()

    override fun jSk(owner: zNj) {
        Mk_2.D3D(this, owner)
        firebaseAuth.removeAuthStateListener(StrokeHost(iapManager))
    }

    override fun uD(owner: zNj) {
        Mk_2.Z(this, owner)
        firebaseAuth.addAuthStateListener(StrokeHost(iapManager))
    }
}
