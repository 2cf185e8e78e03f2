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
 *
 * @param fragment Owning export fragment (provides the presenter reference).
 * @param context Context used to obtain the FirebaseAnalytics instance.
 */
internal class ExportConfirmDialogAction(
    private val fragment: ExportOptionsFragment,
    private val context: Context
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        fragment.presenter.onEvent(AdEvent.SignInPopupParams(CancelAction.EXPORT))
        FirebaseAnalytics.getInstance(context).logEvent(StringDecoder.decode(5, ""), null)
        dialog.dismiss()
    }
}
