/*
 * Dispatches Footer for a result code of -1, which is Activity.RESULT_OK, and Caption for every
 * other code, including canceled (0).
 */
package ads.trial

import experience.CrisperAction
import androidx.activity.result.ActivityResult
import app.ads2.FooterLabels

class ActivityResultHandler(
    private val action: CrisperAction
) : (ActivityResult) -> Unit {
    fun onResult(result: ActivityResult) {
        if (result.resultCode == -1) {
            action.dispatch(FooterLabels.Footer)
        } else {
            action.dispatch(FooterLabels.Caption)
        }
    }

    override fun invoke(result: ActivityResult) {
        onResult(result)
    }
}
