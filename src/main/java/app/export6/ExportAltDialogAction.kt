package app.export6

import android.content.Context
import android.content.DialogInterface
import app.bundle.CancelAction
import app.export2.AdEvent
import com.google.firebase.analytics.FirebaseAnalytics
import util.StringDecoder

/**
 * Dialog callback: posts a sign-in popup event to the presenter, logs an analytics event
 * and dismisses the dialog.
 */
internal class ExportAltDialogAction(
    private val fragment: ExportOptionsFragment,
    private val context: Context
) : (DialogInterface) -> Unit {
    override operator fun invoke(dialog: DialogInterface) {
        fragment.presenter.onEvent(AdEvent.SignInPopupParams(CancelAction.EXPORT))
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.logEvent(StringDecoder.decode(68, ""), null)
        dialog.dismiss()
    }
}
