/*
 * Drives CreatorCardViewModel with a stubbed account and stubbed settings, then checks which
 * OptInState its state LiveData settles on. Each case builds a fresh view model through shown,
 * which observes the state so the LiveData is active and then idles the main looper so queued work
 * runs before the value is read. The two program flags reach the view model only through an
 * AlightSettingsEntity converted to app settings. The account flags and counts come from Account,
 * which hands every other LicenseManager call to the application's own licence manager.
 */
package com.prinovo.app.motion.activities.creatorprogram.optin

import android.os.Looper
import app.settings2.OracleResultHandler
import app.settings2.StartupConfig
import app.settings2.toAppSettings
import com.dormevan.oracle.models.OracleResponse
import com.prinovo.account.CreatorProgram
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.monorepo.settings.AlightSettingsEntity
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.CreatorProgramDataUseCase

/** The creator card on the account screen: what it shows follows the settings and the creator's account. */
@RunWith(RobolectricTestRunner::class)
class CreatorCardViewModelTest {

    /** The app's own account, seen as licensed or not, signed in or not, with the given program counts. */
    private class Account(base: LicenseManager, pro: Boolean, signedIn: Boolean, program: CreatorProgram) : LicenseManager by base {
        /**
         * Each value is a MutableStateFlow fixed at construction, so the view model always reads
         * the same flag for the life of one case; only these three members differ from base.
         */
        override val isPro = MutableStateFlow(pro)
        private val signedIn = MutableStateFlow(signedIn)
        private val program = MutableStateFlow(program)
        override fun isSignedIn() = signedIn
        override fun getCreatorProgram() = program
    }

    private fun settings(enabled: Boolean, standby: Boolean) = object : OracleResultHandler {
        // Only the two flags passed in are set, at the 25th (enabled) and 26th (standby)
        // constructor positions: 12 + 7 + 5 nulls come before them, and every other argument is
        // null.
        override fun invoke(): StartupConfig? = AlightSettingsEntity(
            null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            null, null, null, null, null, enabled, standby, null,
            null, null, null, null, null, null, null, null, null, null,
        ).toAppSettings()
        // Only invoke supplies settings in these cases; the JSON accessor returns null and
        // responses are ignored.
        override fun getSettingsJson(): JSONObject? = null
        override suspend fun handleResponse(oracleResponse: OracleResponse) {}
    }

    private fun shown(enabled: Boolean, standby: Boolean, pro: Boolean, signedIn: Boolean): OptInState? {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val account = Account(
            (app.generatedComponent() as AppComponents.SingletonC).licenseManager(),
            pro, signedIn, CreatorProgram(tokenCount = 42.0, downloadCount = 7L)
        )
        val viewModel = CreatorCardViewModel(account, settings(enabled, standby), CreatorProgramDataUseCase(account))
        // An empty observer keeps the LiveData active, so the view model's state is produced while
        // the looper idles instead of staying unset.
        viewModel.state.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun aLicensedSignedInCreatorSeesTheirCounts() {
        // The counts case: enabled, not on standby, licensed and signed in. downloadCount 7
        // becomes the first value and tokenCount 42.0 arrives as 42L.
        assertEquals(OptInState.Counts(7L, 42L), shown(enabled = true, standby = false, pro = true, signedIn = true))
    }

    @Test
    fun theCardFollowsTheProgramSettingsAndTheAccount() {
        // Each line changes one flag from the counts case and checks the state that flag alone
        // selects: disabled gives Idle, standby gives Pending, signed out gives Accepted,
        // unlicensed gives Declined.
        assertEquals(OptInState.Idle, shown(enabled = false, standby = false, pro = true, signedIn = true))
        assertEquals(OptInState.Pending, shown(enabled = true, standby = true, pro = true, signedIn = true))
        assertEquals(OptInState.Accepted, shown(enabled = true, standby = false, pro = true, signedIn = false))
        assertEquals(OptInState.Declined, shown(enabled = true, standby = false, pro = false, signedIn = true))
    }
}
