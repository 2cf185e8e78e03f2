/*
 * Drives the edit-profile screen for creator social accounts. On start it fills the state with the
 * saved TikTok, Instagram and YouTube usernames. On confirm it validates the three fields, logs an
 * analytics event and saves them through the opt-in call. Field errors, loading and the success
 * popup live in state, while Close, ShowSaveError and sign-out go out as one-shot actions. Updates
 * built from currentState()?.copy are null until onInitialState has set a state.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

import app.export2.AdEvent
import app.export2.EventListener
import androidx.lifecycle.viewModelScope
import com.prinovo.app.motion.activities.creatorprogram.redeem.ProfileFieldState
import creator.profile.SocialAccount
import functional.Either
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ranking.data.RankingDataProvider
import app.ranking.data.SetCreatorRankingData
import text.StringTable
import util.StringDecoder
import viewmodel.BaseViewModel

class EditProfileViewModel(
    private val eventLogger : EventListener,
    private val getCurrentCreatorRankingDataUseCase: RankingDataProvider,
    private val setCreatorRankingDataUseCase: SetCreatorRankingData,
) : BaseViewModel<EditProfileState, EditProfileAction>() {

    /**
     * Checks the YouTube value with a whole-string regex match. On failure it sets only the
     * YouTube error and clears the other two, so at most one field error shows at a time.
     */
    private fun validateUsername(username: String): Boolean {
        val regex = Regex(StringTable.decode("", 4))
        if (regex.matches(username)) {
            return true
        } else {
            setState(
                currentState()?.copy(
                    tiktokUsernameError = null,
                    instagramUsernameError = null,
                    youtubeUsernameError = ProfileFieldState.INVALID_YOUTUBE
                )
            )
            return false
        }
    }

    /**
     * Checks the Instagram value the same way. A full match returns true; otherwise the Instagram
     * error is set and the TikTok and YouTube errors are cleared.
     */
    private fun validateDisplayName(username: String): Boolean {
        val regex = Regex(StringDecoder.decode(6, ""))
        if (regex.matches(username)) {
            return true
        } else {
            setState(
                currentState()?.copy(
                    tiktokUsernameError = null,
                    instagramUsernameError = ProfileFieldState.INVALID_INSTAGRAM,
                    youtubeUsernameError = null
                )
            )
            return false
        }
    }

    /**
     * Checks the TikTok value, passed in as bio, against its own pattern. A mismatch flags the
     * TikTok error and clears the other two.
     */
    private fun validateBio(username: String): Boolean {
        val regex = Regex(StringDecoder.decode(5, ""))
        if (regex.matches(username)) {
            return true
        } else {
            setState(
                currentState()?.copy(
                    tiktokUsernameError = ProfileFieldState.INVALID_TIKTOK,
                    instagramUsernameError = null,
                    youtubeUsernameError = null
                )
            )
            return false
        }
    }

    fun onCancelClick() {
        sendAction(EditProfileAction.Close)
    }

    /**
     * Arguments map to accounts by position: bio is TikTok, display is Instagram and username is
     * YouTube. The || chain stops at the first invalid field, so if TikTok passes and Instagram
     * fails, YouTube is never checked and nothing is saved.
     */
    fun onConfirmButtonClick(bio: String, display: String, username: String): Job = viewModelScope.launch {
        if (!validateBio(bio) ||
            !validateDisplayName(display) ||
            !validateUsername(username)) {
            return@launch
        }

        // New creators report which of the accounts they filled in
        if (currentState()?.isNewUser == true) {
            // An account counts as filled in when its text is not blank, so whitespace-only input
            // reports false.
            eventLogger.onEvent(
                AdEvent.SocialAccountsState(
                    hasInstagram = !display.isBlank(),
                    hasTikTok = !bio.isBlank(),
                    hasYouTube = !username.isBlank()
                )
            )
        } else {
            eventLogger.onEvent(AdEvent.SocialAccountsEdited)
        }

        // Loading is cleared only on error or for new users. Existing users close the screen while
        // isLoading is still true.
        setState(currentState()?.copy(isLoading = true))
        val result =  setCreatorRankingDataUseCase.optIn(listOf(
                SocialAccount.TiktokAccount(bio),
                SocialAccount.InstagramAccount(display),
                SocialAccount.YoutubeAccount(username)
            )
        )

        // Left means the save failed. Loading is cleared so the form can be used again.
        if (result is Either.Left) {
            setState(currentState()?.copy(isLoading = false))
            sendAction(EditProfileAction.ShowSaveError)
        }

        if (result is Either.Right) {
            // New users stay on the screen and see the success popup. Returning users leave at
            // once.
            if (currentState()?.isNewUser == true) {
                setState(currentState()?.copy(isLoading = false, isSuccessPopupShown = true))
            } else {
                sendAction(EditProfileAction.Close)
            }
        }
    }

    override fun onInitialState() {
        // Takes one snapshot of the ranking data; later changes are not observed here.
        val rankingData = getCurrentCreatorRankingDataUseCase.getRankingData().value
        // No ranking data, or data that is not accepted, marks the user as new. This decides which
        // event is logged and what happens after a successful save.
        val isNewUser = rankingData == null || !rankingData.isAccepted

        val socialMediaAccounts = rankingData?.profile?.socialMediaAccounts
        // Only the first account of each type is used. A missing list or account gives an empty
        // string, so the fields are never null.
        val iAccount = socialMediaAccounts?.filterIsInstance<SocialAccount.InstagramAccount>()?.firstOrNull()
        val displayName: String = iAccount?.username ?: ""
        val tiktokAccount = socialMediaAccounts?.filterIsInstance<SocialAccount.TiktokAccount>()?.firstOrNull()
        val tiktokUsername: String = tiktokAccount?.username ?: ""
        val youtubeAccount = socialMediaAccounts?.filterIsInstance<SocialAccount.YoutubeAccount>()?.firstOrNull()
        val youtubeUsername: String = youtubeAccount?.username ?: ""
        val uiState = EditProfileState(
            isNewUser = isNewUser,
            isLoading = false,
            isSuccessPopupShown = false,
            currentTiktokUsername = tiktokUsername,
            currentInstagramUsername = displayName,
            currentYoutubeUsername = youtubeUsername,
        )
        setState(uiState)
    }

    fun onSignOutClick() {
        eventLogger.onEvent(AdEvent.SignOutClicked)
        sendAction(EditProfileAction.SignOut)
    }

    fun onDiscardClick() {
        sendAction(EditProfileAction.Discard)
    }

    fun onBackClick() {
        sendAction(EditProfileAction.Close)
    }

    companion object
}
