/*
 * After a loaded purchase state, it compares the license manager's benefits and licenses with the
 * fragment's cached copies and refreshes the fragment only when either differs; error states are
 * logged instead.
 */
package app.export6

import app.wellafen.PaywallKind
import app.wellafen.PurchaseStateListener
import app.logging2.TaggedLog
import com.prinovo.account.AccountState

/**
 * Reacts to licensing-state changes for the export pipeline.
 */
internal class LicenseStateListener(private val fragment: ExportOptionsFragment) : PurchaseStateListener {
    override fun onPurchaseStateChanged(state: AccountState) {
                when (state.queryState) {
            PaywallKind.LOADED -> {
                // A mismatch in either one is enough to trigger a refresh; when both match, the
                // loaded state changes nothing.
                if (fragment.licenseManager.getBenefits() != fragment.selectedItems || fragment.licenseManager.getLicenses() != fragment.licenses) {
                    fragment.refreshAll()
                    fragment.requestRefresh()
                }
            }
            // LicenseLabelProvider supplies the logged message.
            PaywallKind.ERROR -> TaggedLog.logError(fragment, LicenseLabelProvider)
            else -> {}
        }
    }
}
