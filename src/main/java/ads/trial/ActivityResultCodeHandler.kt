/*
 * Maps an ActivityResult's code to one of three button-label dispatches, so an instance can be
 * passed directly as a result callback.
 */
package ads.trial

import experience.CrisperAction
import androidx.activity.result.ActivityResult
import app.ads2.ButtonLabels

class ActivityResultCodeHandler(
    private val action: CrisperAction
) : (ActivityResult) -> Unit {
    fun onResultCode(result: ActivityResult) {
        // -1 is Activity.RESULT_OK and -2 has its own target; every other code, including 0, goes
        // to Tertiary.
        when (result.resultCode) {
            -2 -> action.dispatch(ButtonLabels.Secondary)
            -1 -> action.dispatch(ButtonLabels.Primary)
            else -> action.dispatch(ButtonLabels.Tertiary)
        }
    }

    override fun invoke(result: ActivityResult) {
        onResultCode(result)
    }
}
