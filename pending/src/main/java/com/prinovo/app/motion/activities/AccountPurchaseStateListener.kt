/*
 * Reacts to a change in account purchase state by redrawing MyAccountActivity's account screen. It
 * first ends the manager's loading indication and hides every listed view, then shows only the
 * views for the state's queryState. A LOADED state fills a vertical list through
 * LicenseListAdapter, built from the state and the activity's collaborators. An ERROR state splits
 * on network availability: online shows a message naming the application, offline shows the avatar
 * and name views.
 */
package com.prinovo.app.motion.activities

import app.wellafen.PaywallKind
import app.wellafen.describeState
import app.wellafen.PurchaseStateListener
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.account.AccountState
import com.prinovo.app.motion.R
import network.hasNetworkConnection
import text.StringTable

class AccountPurchaseStateListener internal constructor(private val activity: MyAccountActivity) : PurchaseStateListener {

    override fun onPurchaseStateChanged(purchaseState: AccountState) {
        activity.accountManager.hideLoading()
        val view = activity.viewModelStoreOwner
        // Each listed view is hidden first so every branch only turns on its own views; without
        // this, views from the previous state would stay visible.
        view.loadingBar.visibility= View.INVISIBLE
        view.emailText.visibility = View.INVISIBLE
        view.subtitleText.visibility = View.INVISIBLE
        view.retryButton.visibility = View.INVISIBLE
        view.itemsList.visibility = View.INVISIBLE
        view.headerCompose.visibility = View.INVISIBLE
        view.footerCompose.visibility = View.INVISIBLE
        view.titleText.visibility = View.INVISIBLE
        view.avatarImage.visibility = View.INVISIBLE
        view.nameText.visibility = View.INVISIBLE
        // Any queryState not matched below falls into the empty else branch, which leaves every
        // view hidden.
        when(purchaseState.queryState) {
            PaywallKind.LOADING -> view.loadingBar.visibility = View.VISIBLE
            PaywallKind.EMPTY -> {
                view.headerCompose.visibility = View.VISIBLE
                view.footerCompose.visibility = View.VISIBLE
            }
            PaywallKind.LOADED -> {
                view.itemsList.visibility = View.VISIBLE
                view.headerCompose.visibility = View.VISIBLE
                view.footerCompose.visibility = View.VISIBLE
                // A new layout manager and adapter are made on each LOADED callback, so the list
                // always reflects the latest purchaseState.
                view.itemsList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                val adapter: RecyclerView.Adapter<*> = LicenseListAdapter(purchaseState, activity.navigationHandler, activity.sheetControllerProperty, activity.accountStore,activity.accountManager)
                view.itemsList.adapter = adapter
            }
            PaywallKind.ERROR -> {
                if (hasNetworkConnection(activity)) {
                    var applicationName: String? = null
                    // Any failure in the lookup is caught and becomes null, so a missing package
                    // leads to the fallback name below instead of a crash.
                    val applicationInfo = try {
                        activity.packageManager.getApplicationInfo(
                            StringTable.decode("", 255),
                            PackageManager.GET_META_DATA
                        )
                    }
                    catch (exception: Throwable) {
                        null
                    }
                    if (applicationInfo != null) {
                        applicationName = activity.packageManager.getApplicationLabel(applicationInfo).toString()
                    }
                    // The application label fills the string's placeholder, or the decoded
                    // fallback does when the lookup returned null.
                    view.subtitleText.text =
                        activity.resources.getString(R.string.activities_myAccountActivity_descriptionText, applicationName ?: StringTable.decode("", 3))

                    view.titleText.text = describeState(purchaseState, activity)
                    view.emailText.visibility = View.VISIBLE
                    view.subtitleText.visibility = View.VISIBLE
                    view.titleText.visibility = View.VISIBLE
                } else {
                    // Offline errors skip the message and title and show only these views.
                    view.avatarImage.visibility = View.VISIBLE
                    view.nameText.visibility = View.VISIBLE
                    view.statusText.visibility = View.INVISIBLE
                }
            }
            else -> {}
        }
    }
}
