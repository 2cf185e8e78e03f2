package app.projectupload

import app.export2.EventListener
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import ads.trial.AdController

import app.export4.ImportSummary
import app.util2.ContourHelpers
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.projectlist.AlightLinkMetadataRequest
import com.prinovo.app.motion.activities.projectlist.ShareLinkException
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import text.StringTable

internal class ShareLinkAction(
    private val dialog: androidx.appcompat.app.AlertDialog,
    private val linkUri: Uri,
    private val isTestShare: Boolean,
    private val activity: ComponentActivity,
    private val account: LicenseManager,
    private val isRetry: Boolean,
    private val callback: EventListener,
    private val shareUrl: String,
    private val onResult: (String?, ImportSummary?) -> Unit,
    private val params: AdController
) : Function1<Uri, Unit?> {

    fun onLinkResolved(uri: Uri) {
        val components = DeepLinkHandler.parseShareUri(uri) ?: run {
            dialog.dismiss()
            DeepLinkHandler.markLinkHandled(linkUri)
            return
        }
        val userId = components.userId
        val projectId = components.projectId

        if (!isTestShare) {
            FirebaseAnalytics.getInstance(activity).apply {
                val analyticsEventName: String = StringTable.decrypt("", 6)
                val extrasBundle: Bundle = Bundle().apply {
                    putString(StringTable.decrypt("", 40), userId)
                    putString(StringTable.decrypt("", 4), projectId)
                    putBoolean(StringTable.decrypt("", 651), PersistSettings.updateSp)
                }
                logEvent(analyticsEventName, extrasBundle)
            }
        }

        // Test shares read from a separate Firebase app.
        val storageInstance: FirebaseStorage = if (isTestShare) {
            FirebaseStorage.getInstance(
                FirebaseApp.getInstance(StringTable.decrypt("", 3363)),
                StringTable.decrypt("", -23)
            )
        } else {
            FirebaseStorage.getInstance()
        }

        val functionsClient: FirebaseFunctions = if (isTestShare) {
            FirebaseFunctions.getInstance(
                FirebaseApp.getInstance(StringTable.decrypt("", 3)),
                StringTable.decrypt("", 5)
            )
        } else {
            FirebaseFunctions.getInstance()
        }

        val endpoint: String = StringTable.decrypt("", 427)
        val callableLink = FirebaseFunctions.getInstance().getHttpsCallable(endpoint)
        val linkMetadataFn = ContourHelpers.TypedCall(endpoint) { data: Any? ->
            callableLink.call(data)
        }

        val grantEndpoint: String = StringTable.decrypt("", 172)
        val grantCallable = FirebaseFunctions.getInstance().getHttpsCallable(grantEndpoint)
        val linkRequestFn = ContourHelpers.TypedCall(grantEndpoint) { data: Any? ->
            grantCallable.call(data)
        }

        val requestTag: String = StringTable.decrypt("", 969)
        account.hasActiveLicense()
        val purchaseFlow: String = PersistSettings.acctTestMode
        val metadataRequest = AlightLinkMetadataRequest(
            userId,
            projectId,
            requestTag,
            106019,
            purchaseFlow
        )
        linkMetadataFn.call(
            metadataRequest,
            ShareDownloadDialogHandler(
                activity,
                dialog,
                uri,
                isRetry,
                account,
                isTestShare,
                callback,
                projectId,
                shareUrl,
                userId,
                linkUri,
                onResult,
                params,
                linkRequestFn,
                storageInstance
            )
        )
    }

    // A share-link failure yields null instead of Unit.
    override fun invoke(p1: Uri): Unit? {
        return try {
            onLinkResolved(p1)
            Unit
        } catch (e: ShareLinkException) {
            null
        }
    }
}
