package brimedex

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.prinovo.app.motion.persist.PersistSettings
import menu.SecretMenu
import menuitems.MenuItem
import util.StringDecoder
import ui.ToggleSwitch

@Composable
fun FreeTrialSwitch() {
    FreeTrialSwitchContent()
}

@Composable
private fun FreeTrialSwitchContent() {
    val forceEligibility = remember { mutableStateOf(PersistSettings.forceFreeTrialEligibility) }
    val context = LocalContext.current
    ToggleSwitch(forceEligibility.value, FreeTrialToggle(forceEligibility, context))
}

fun AppCompatActivity.installBrimeDex(brimeDex: SecretMenu) {
    with(brimeDex) {
        addItem(SecretMenu.Section.MAIN,
            MenuItem.ComposeItem(StringDecoder.decode("", -13),
                StringDecoder.decode("", 156),
                BrimeDexComposables.content))

        setTrigger(SecretMenu.Trigger.OnActivity(this@installBrimeDex,
            SecretMenu.Trigger.Settings(4, 3)))
    }
}
