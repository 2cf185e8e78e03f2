package app.settings

import app.media.assets.ChoiceType
import app.monetization.WindowSizeRules
import app.settings2.OracleResultHandler
import arm.Loader
import com.prinovo.account.LicenseManager

/** [WindowSizeRules] whose methods are implemented in native code. */
class SettingsProvider(
    private val useCase: OracleResultHandler,
    private val iapManager: LicenseManager
) : WindowSizeRules {
    companion object { init { Loader.registerNativesForClass(11); native_special_clinit0() }
    @JvmStatic private external fun native_special_clinit0()}

    /** Implemented natively. */
    external override fun XF(): ChoiceType

    /** Implemented natively. */
    external override fun Z(shortDimension: Int): Boolean
    external override fun h(shortDimension: Int): Boolean
    external override fun qu(shortDimension: Int): Boolean
    external override fun r5(shortDimension: Int): Boolean
}
