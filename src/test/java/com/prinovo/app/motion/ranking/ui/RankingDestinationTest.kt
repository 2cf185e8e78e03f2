package com.prinovo.app.motion.ranking.ui

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feed.MainDestinations
import com.prinovo.app.motion.activities.creatorprogram.redeem.ProfileFieldState
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.ranking.ui.editprofile.EditProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RankingDestinationTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** Home -> RANKING: the ranking (offline: nobody ranked, no own entry); joining opens the ranking profile, whose save fails offline. */
    @Test
    fun theRankingDestinationShowsTheRankingAndJoiningOpensTheProfile() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(MainDestinations.RANKING)
        assertEquals(View.VISIBLE, main.rankingView!!.visibility)
        assertEquals(View.GONE, main.binding.frameEight.visibility)
        val ranking = ViewModelProvider(main)[CreatorRankingViewModel::class.java]
        idleUntil { ranking.state.value != null }
        val state = ranking.state.value as CreatorRankingViewState.Loaded
        assertEquals(emptyList<Any>(), state.creatorProfiles)
        assertNull(state.currentCreatorRankingData)

        // Not in the ranking: its join button opens the ranking profile.
        main.openRankingProfile()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, intent.component!!.className)
        val profile = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        idleUntil { profile.viewModel.currentState() != null }
        assertTrue(profile.viewModel.currentState()!!.isNewUser)

        // A name is refused: the rule it is checked against is a hidden text, which reads as empty.
        profile.viewModel.onConfirmButtonClick("ada", "", "")
        idleUntil { profile.viewModel.currentState()!!.tiktokUsernameError != null }
        assertEquals(ProfileFieldState.INVALID_TIKTOK, profile.viewModel.currentState()!!.tiktokUsernameError)

        // Saved through the ranking's server call, which is offline: the error shows and the screen stays.
        profile.viewModel.onConfirmButtonClick("", "", "")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(false, profile.viewModel.currentState()!!.isLoading)
        assertEquals(false, profile.isFinishing)
    }
}
