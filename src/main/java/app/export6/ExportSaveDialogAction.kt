package app.export6

import android.content.Context
import android.content.DialogInterface
import app.bundle.ConfirmAction
import app.export2.AdEvent
import app.signin.startSignIn
import com.google.firebase.analytics.FirebaseAnalytics
import util.StringDecoder

/**
 * Dialog callback: posts a sign-in event, logs an analytics event, dismisses the dialog
 * and shows the sign-in dialog on the hosting activity.
 */
internal class ExportSaveDialogAction(
    private val fragment: ExportOptionsFragment,
    private val context: Context
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.presenter.onEvent(AdEvent.SignInPrompted(ConfirmAction.EXPORT))
        val firebaseAnalyticsObject = FirebaseAnalytics.getInstance(context)
        val eventName = StringDecoder.decode(185, "")
        firebaseAnalyticsObject.logEvent(eventName, null)
        dialog.dismiss()
        fragment.activity?.let {
            it.startSignIn()
        }
    }
}
