/*
 * Packs a share URI and its collaborators into a no-argument function that starts the deep-link
 * import when invoked.
 */
package app.projectupload

import android.net.Uri
import androidx.activity.ComponentActivity
import app.export2.EventListener
import app.export4.ImportSummary
import ads.trial.AdController
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.ShareLinkException

/** Launches the deep-link import flow from a parsed share URI. */
class ShareLinkAction(
    private val activity: ComponentActivity,
    private val uri: Uri,
    private val onResult: (String, ImportSummary) -> Unit,
    private val allowLegacy: Boolean,
    private val eventListener: EventListener,
    private val licenseManager: LicenseManager,
    private val adController: AdController,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        // A ShareLinkException is dropped, so calling this function never propagates it.
        try { launchDeepLink() } catch (ignore: ShareLinkException) { }
    }

    fun launchDeepLink() {
        // Passes false as the third argument; every other argument comes unchanged from the
        // constructor.
        DeepLinkHandler.handleDeepLinkSafely(
            activity,
            uri,
            false,
            onResult,
            allowLegacy,
            eventListener,
            licenseManager,
            adController,
            source
        )
    }
}
