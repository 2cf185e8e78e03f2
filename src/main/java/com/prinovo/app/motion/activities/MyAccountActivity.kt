/*
 * Shows the signed-in user and the purchase query's state, and keeps both current while the screen
 * is visible. onStart registers an auth listener, a purchase-state observer and a network
 * callback, and starts a purchase sync; onStop removes all three. Each callback leads to showUser
 * or showPurchaseState, which read the binding made in onCreate and do nothing before it exists.
 * The companion's static functions take the activity as their first argument and hold the button
 * actions: close, retry, sign-in or account management, and sign-out.
 */
package com.prinovo.app.motion.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.export2.EventListener
import app.logging2.TaggedLog
import app.ui.binding.ActivityMyAccountBinding
import app.wellafen.PaywallKind
import app.wellafen.PurchaseStateListener
import app.wellafen.describeState
import app.wellafen.isActive
import app.wellafen.registerPurchaseStateObserver
import app.wellafen.unregisterPurchaseStateObserver
import com.google.firebase.auth.FirebaseAuth
import com.prinovo.account.AccountState
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R

/**
 * The account screen: the signed-in user, the licences that the store's purchases grant and the
 * state of the purchase query, with retry, sign-out and the store's subscription management.
 */
class MyAccountActivity : HiltMyAccountActivityBase() {

    /** The account's licences; set by the activity's injector. */
    lateinit var accountRepository: LicenseManager

    /** The app's event listener; set by the activity's injector. */
    lateinit var eventListener: EventListener

    /** The event listener under the name the screen's lambdas use. */
    internal val navigationHandler: EventListener get() = eventListener

    /**
     * Null until onCreate inflates the layout, so both show functions check it and return early.
     */
    private var binding: ActivityMyAccountBinding? = null
    /**
     * The listeners are kept in fields so that onStop removes the same instances that onStart
     * added.
     */
    private val authListener = MyAccountAuthListener(this)
    private val networkCallback = NetworkStateCallback(this)
    private val purchaseStateListener = PurchaseStateListener { showPurchaseState(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMyAccountBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        val close = MyAccountActivityClickListener(this)
        binding.backButton.setOnClickListener(close)
        binding.closeButton.setOnClickListener(close)
        binding.retryButton.setOnClickListener(MyAccountButtonClickListener(this))
        binding.saveButton.setOnClickListener(MyAccountClickListener(this))
        binding.menuButton.setOnClickListener(LogoutClickListener(this))
    }

    /**
     * Registration is paired with onStop, so updates reach the screen only while it is visible.
     * Each start syncs purchases with false, while retry passes true.
     */
    override fun onStart() {
        super.onStart()
        FirebaseAuth.getInstance().addAuthStateListener(authListener)
        registerPurchaseStateObserver(purchaseStateListener)
        // If the system returns no ConnectivityManager, no callback is registered and onStop's
        // unregister is skipped the same way.
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(networkCallback)
        accountRepository.syncPurchases(false)
    }

    /**
     * Removed before super.onStop, the reverse of onStart's order.
     */
    override fun onStop() {
        FirebaseAuth.getInstance().removeAuthStateListener(authListener)
        unregisterPurchaseStateObserver(purchaseStateListener)
        getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        super.onStop()
    }

    /** Shows how far the purchase query got: loading, the licences it found, or why it failed. */
    private fun showPurchaseState(state: AccountState) {
        val view = binding ?: return
        // The loading bar shows only for LOADING and retry only for ERROR; INVISIBLE rather than
        // GONE keeps their space in the layout.
        view.loadingBar.visibility = if (state.queryState == PaywallKind.LOADING) View.VISIBLE else View.INVISIBLE
        view.retryButton.visibility = if (state.queryState == PaywallKind.ERROR) View.VISIBLE else View.INVISIBLE
        when (state.queryState) {
            PaywallKind.LOADING -> {
                view.titleText.visibility = View.INVISIBLE
                view.subtitleText.visibility = View.INVISIBLE
            }
            PaywallKind.ERROR -> {
                // The app's label goes into the error subtitle; if the package lookup throws
                // NameNotFoundException, the package name is used instead.
                val appName = try {
                    packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    packageName
                }
                view.titleText.text = describeState(state, this)
                view.subtitleText.text = getString(R.string.activities_myAccountActivity_descriptionText, appName)
                view.titleText.visibility = View.VISIBLE
                view.subtitleText.visibility = View.VISIBLE
            }
            PaywallKind.EMPTY, PaywallKind.LOADED -> {
                // Only licences that isActive accepts for this account are listed, one productId
                // per line. For EMPTY, or when none are active, the title is visible but empty.
                view.titleText.text = state.activeLicenses.filter { isActive(it, accountRepository) }
                    .joinToString("\n") { it.productId }
                view.titleText.visibility = View.VISIBLE
                view.subtitleText.visibility = View.INVISIBLE
            }
        }
    }

    /** Shows the signed-in user, or none, and hands the change to the account's licences. */
    private fun showUser(auth: FirebaseAuth) {
        val view = binding ?: return
        val user = auth.currentUser
        // With no user, name and e-mail become empty strings and the menu button hides, so
        // sign-out is offered only while someone is signed in.
        view.nameText.text = user?.displayName ?: ""
        view.emailText.text = user?.email ?: ""
        view.emailText.visibility = if (user != null) View.VISIBLE else View.INVISIBLE
        view.menuButton.visibility = if (user != null) View.VISIBLE else View.INVISIBLE
        // The photo is hidden when the user has no photo URL, and setImageURI still gets that
        // null.
        view.photoView.visibility = if (user?.photoUrl != null) View.VISIBLE else View.INVISIBLE
        view.photoView.setImageURI(user?.photoUrl, null)
        // The account summary is logged only when a user exists.
        if (user != null) TaggedLog.logDebug(this, AccountSummaryProvider(user, this))
        // The licence manager hears of the auth change only after the views are updated, and only
        // while the binding exists.
        accountRepository.onAuthStateChanged(auth)
    }

    companion object {
        /**
         * Returns the activity's binding, or null before onCreate.
         */
        @JvmStatic
        fun getViewModelStoreOwner(activity: MyAccountActivity): ActivityMyAccountBinding? = activity.binding

        /** Back and close leave the screen. */
        @JvmStatic
        fun handleClick(activity: MyAccountActivity, view: View) = activity.finish()

        /** Retry runs the purchase query again. */
        @JvmStatic
        fun onButtonClick(activity: MyAccountActivity, view: View) = activity.accountRepository.syncPurchases(true)

        /** Without an account this signs in; with one, the account is managed (name, picture, sign-in methods, deletion). */
        @JvmStatic
        fun onManageAccountClick(activity: MyAccountActivity, view: View) {
            // Reads the current user at click time, not the last one shown, so a sign-in that
            // arrives late still leads to the right action.
            if (FirebaseAuth.getInstance().currentUser == null) {
                activity.accountRepository.startSignIn(activity)
            } else {
                activity.startActivity(Intent(activity, ManageAccountActivity::class.java))
            }
        }

        @JvmStatic
        fun onLogoutClick(activity: MyAccountActivity, view: View) = activity.accountRepository.signOut()

        /**
         * Redraws the user from the auth instance passed in, the same path an auth change takes.
         */
        @JvmStatic
        fun handleSignIn(activity: MyAccountActivity, auth: FirebaseAuth) = activity.showUser(auth)
    }
}
