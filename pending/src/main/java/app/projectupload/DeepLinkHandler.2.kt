package app.projectupload

import app.export2.EventListener
import app.export2.AdEvent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import app.bundle.DialogSource

import app.export4.ImportSummary
import app.logging2.logDebug
import app.signin.requireSignIn
import ads.trial.AdController
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.projectlist.SharedProjectPackageInfo
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import util.StringDecoder

/**
 * Creates a one-shot auth listener that checks the authentication state before triggering
 * the shared project import. If the user is not logged in, they are prompted to sign in.
 */
internal fun signInCheckListener(
    listener: EventListener,
    activity: ComponentActivity,
    intentData: Uri,
    onSuccess: (String, ImportSummary) -> Unit,
    isDestinationSafe: Boolean,
    licenseManager: LicenseManager,
    adController: AdController,
    signInGreeting: String
): FirebaseAuth.AuthStateListener = object : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        // Only the first auth state is of interest
        auth.removeAuthStateListener(this)
        if (auth.uid == null) {
            listener.onEvent(AdEvent.DismissSignInPopup(DialogSource.CancelAction))
            AlertDialog.Builder(activity)
                .setTitle(R.string.shared_project_sign_in_title)
                .setMessage(R.string.shared_project_sign_in_message)
                .setNegativeButton(R.string.export2_cancel) { dialog, _ ->
                    listener.onEvent(AdEvent.SignInDeclined(DialogSource.CancelAction))
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.shared_project_sign_in_cta) { dialog, _ ->
                    listener.onEvent(AdEvent.SignInAccepted(DialogSource.SignInAction))
                    dialog.dismiss()
                    requireSignIn(activity) {
                        handleDeepLink(
                            activity,
                            intentData,
                            false,
                            onSuccess,
                            isDestinationSafe,
                            listener,
                            licenseManager,
                            adController,
                            signInGreeting
                        )
                    }
                }
                .create()
                .show()
        } else {
            handleDeepLink(
                activity,
                intentData,
                false,
                onSuccess,
                isDestinationSafe,
                listener,
                licenseManager,
                adController,
                signInGreeting
            )
        }
    }
}

/**
 * Callback run once a shared project package has been imported: logs the result,
 * reports it to analytics and hands it on to [onSuccess].
 */
internal fun importFinishedCallback(
    activity: ComponentActivity,
    onSuccess: (String, ImportSummary) -> Unit,
    shareId: String,
    shareToken: String,
    info: SharedProjectPackageInfo
): (ImportSummary) -> Unit = { summary ->
    logDebug(activity) { StringDecoder.decode(615, "") + summary }
    val analytics = FirebaseAnalytics.getInstance(activity)
    // Event name and parameter keys are stored encoded
    val eventName = StringDecoder.decode(132, "")
    val bundle = Bundle()
    bundle.putString(StringDecoder.decode(4, ""), shareToken)
    bundle.putString(StringDecoder.decode(69, ""), shareId)
    bundle.putLong(StringDecoder.decode(6, ""), info.size)
    bundle.putInt(StringDecoder.decode(-55, ""), info.projects.size)
    bundle.putInt(StringDecoder.decode(4, ""), info.amVersionCode)
    bundle.putString(StringDecoder.decode(26, ""), info.amVersionString)
    bundle.putLong(StringDecoder.decode(10, ""), info.shareDate?.toDate()?.time ?: 0L)
    bundle.putInt(StringDecoder.decode(255, ""), summary.importedProjectCount)
    bundle.putBoolean(StringDecoder.decode(57, ""), PersistSettings.updateSp)
    bundle.putInt(StringDecoder.decode(215, ""), summary.importedMediaCount)
    bundle.putInt(StringDecoder.decode(6, ""), summary.importedFontCount)
    bundle.putInt(StringDecoder.decode(6, ""), summary.importedEffectCount)
    bundle.putInt(StringDecoder.decode(4, ""), summary.failedCount)
    analytics.logEvent(eventName, bundle)
    onSuccess(shareId, summary)
}

/**
 * Callback run when importing a shared project fails; reports the error message.
 */
internal fun importErrorCallback(
    listener: EventListener,
    shareId: String
): (String) -> Unit = { message ->
    listener.onEvent(AdEvent.ImportError(shareId, message))
}
