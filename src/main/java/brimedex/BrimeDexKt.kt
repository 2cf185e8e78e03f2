/*
 * Shows a switch for the persisted forced free-trial eligibility flag and registers it as a
 * developer menu item. The switch reads the flag once; FreeTrialToggle then updates both the
 * switch and the setting on each change.
 */
package brimedex

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.prinovo.app.motion.persist.PersistSettings
import app.menu.MenuItem2
import install.Analytics
import util.StringDecoder
import androidx.compose.material3.Switch

@Composable
fun FreeTrialSwitch() {
    FreeTrialSwitchContent()
}

@Composable
private fun FreeTrialSwitchContent() {
    // Without remember, each recomposition would reset the switch to the stored setting.
    val forceEligibility = remember { mutableStateOf(PersistSettings.forceFreeTrialEligibility) }
    val context = LocalContext.current
    Switch(forceEligibility.value, FreeTrialToggle(forceEligibility, context))
}

fun AppCompatActivity.installBrimeDex(brimeDex: Analytics) {
    with(brimeDex) {
        updateItem(Analytics.Section.DEVELOPER,
            MenuItem2.ComposeItem(StringDecoder.decode("", -13),
                StringDecoder.decode("", 156),
                BrimeDexComposables.content))

        // This runs after the menu item is added and passes this activity as the install target.
        handleInstall(Analytics.TrackEntry.ActivityInstall(this@installBrimeDex,
            Analytics.TrackEntry.Timing(4, 3)))
    }
}
