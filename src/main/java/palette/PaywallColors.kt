package palette

import androidx.compose.ui.graphics.Color
import app.paywall2.colorCobalt
import app.paywall2.colorSage
import app.paywall2.colorTextPrimary
import app.paywall2.colorTextSecondary

/** Background of the paywall's dialogs. */
val PaywallBackground = colorCobalt

/** Title text of the paywall's dialogs. */
val TitleColor = colorTextPrimary

/** Message text of the paywall's dialogs. */
val MessageColor = colorTextSecondary

/** Text of the paywall dialogs' buttons. */
val ButtonTextColor = colorSage

/** Colours of the paywall's option cards. */
object PaywallColors {
    /** An option card that is not selected, and the badge of one that is. */
    val optionBackground = Color(0xFF3D4260)
}
