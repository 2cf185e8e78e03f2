package brimedex

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.prinovo.app.motion.persist.PersistSettings
import util.StringDecoder

/**
 * Stores the forced free-trial eligibility flag and shows a toast with the new state.
 */
internal class FreeTrialToggle(private val state: MutableState<Boolean>, private val context: Context): Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        state.value = checked
        PersistSettings.forceFreeTrialEligibility = checked
        Toast.makeText(/* context = */ context,
            /* text = */ "${
                if (checked) StringDecoder.decode("", 4) else StringDecoder.decode("", 1003)
            }${StringDecoder.decode("", 89)}",
            /* duration = */ Toast.LENGTH_SHORT).show()
    }
}
