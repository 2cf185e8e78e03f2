/*
 * Drives a token redemption screen for one reward group. It loads that group's rewards, selects
 * the first one and sets canRedeem by comparing its cost with a token balance read once from the
 * creator-program data flow. A submission is routed by the reward's group key to a chain of field
 * validators. Each validator writes or clears its own error in the view state, and the chain stops
 * at the first failure. When every check passes, a coroutine calls the redeem submitter, maps its
 * result to a one-shot RedeemStatus action and logs blocked or successful redemptions.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem


import app.export2.EventListener
import app.export2.AdEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import util.AmazonRegion
import util.Campaign
import util.Reward
import util.Reward.RewardGroupKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import usecase.CreatorProgramDataUseCase
import usecase.RewardListUseCase

/**
 * rewardType is fixed for the lifetime of an instance, and instances are built through
 * AssistedFactory so that this value can be supplied at creation time.
 */
class RedeemViewModel(
    private val rewardType: RewardGroupKey,
    private val getRewardListUseCase: RewardListUseCase,
    private val redeemTokensUseCase: RedeemSubmitter,
    private val getCreatorProgramDataUseCase: CreatorProgramDataUseCase,
    private val eventLogger: EventListener
) : BaseViewModel<RedeemViewState, RedeemStatus>() {

    fun interface AssistedFactory {
        operator fun invoke(rewardType: RewardGroupKey): RedeemViewModel
    }

    companion object {

        fun createFactory(
            assistedFactory: AssistedFactory,
            rewardType: RewardGroupKey
        ): ViewModelProvider.Factory {
            // modelClass is never consulted: every create call returns a new instance from
            // assistedFactory with the captured rewardType, cast to T without a check.
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(
                    modelClass: Class<T>,
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.invoke(rewardType) as T
                }
            }
        }

    }


    /**
     * Takes only the first emission of observe() and does not keep collecting. If the flow
     * completes without emitting, the balance is 0, which makes any reward with a positive cost
     * unredeemable.
     */
    private suspend fun fetchCreatorBalance(): Long {
        val balance = getCreatorProgramDataUseCase.observe().firstOrNull()?.tokenCount ?: 0L
        return balance
    }

    /**
     * Each validator follows the same pattern: it returns false after setting its error, or true
     * after clearing it. Clearing matters because it removes a stale message left by an earlier
     * failed submit.
     */
    private fun validateEmailNotEmpty(email: String): Boolean {
        return if (email.isEmpty()) {
            setState(currentState()?.copy(emailError = ProfileFieldState.EMAIL_EMPTY))
            false
        } else {
            setState(currentState()?.copy(emailError = null))

            true
        }
    }

    private fun validatePhoneNumber(phoneNumber: String): Boolean {
        // Validity means the text parses as a Long. "5551234" passes, "555-1234" and "" fail, and
        // "-5" passes. Twenty digits overflow Long and are rejected.
        return if (phoneNumber.toLongOrNull() == null) {
            setState(currentState()?.copy(phoneNumberError = ProfileFieldState.PHONE_INVALID))
            false
        } else {
            setState(currentState()?.copy(phoneNumberError = null))

            true
        }
    }

    private fun validateEmailConfirmation(email: String, confirmEmail: String): Boolean {
        return if (email != confirmEmail) {
            setState(currentState()?.copy(confirmEmailError = ProfileFieldState.EMAIL_MISMATCH))
            false
        } else {
            setState(currentState()?.copy(confirmEmailError = null))

            true
        }
    }

    private fun validatePhoneConfirmation(
        phoneNumber: String,
        confirmPhoneNumber: String
    ): Boolean {
        return if (phoneNumber != confirmPhoneNumber) {
            setState(currentState()?.copy(confirmPhoneNumberError = ProfileFieldState.PHONE_MISMATCH))
            false
        } else {
            setState(currentState()?.copy(confirmPhoneNumberError = null))

            true
        }
    }

    private fun startRedeem(
        reward: Reward,
        email: String,
        amazonRegion: AmazonRegion?,
        phoneNumber: String?
    ): Job = viewModelScope.launch {
        // Nothing in this coroutine sets isRedeemLoading back to false. clearError is what sets it
        // back.
        setState(currentState()?.copy(isRedeemLoading = true))
        val result = redeemTokensUseCase(
            Campaign.CREATOR_PROGRAM,
            reward,
            email,
            amazonRegion,
            phoneNumber
        )
        // Any RedeemResult not listed here falls to the else branch and emits no action.
        when (result) {
            RedeemResult.Blocked -> {
                eventLogger.onEvent(AdEvent.RedeemBlocked)
                sendAction(RedeemStatus.Blocked)
            }

            RedeemResult.Success -> {
                // Logs the spent tokens together with the balance left after the redemption
                val balance = fetchCreatorBalance()
                // With a balance of 500 and a cost of 200, this logs 200 spent and 300 remaining.
                eventLogger.onEvent(
                    AdEvent.TokensSpent(
                        reward,
                        email,
                        phoneNumber,
                        reward.tokenCost,
                        balance - reward.tokenCost
                    )
                )
                sendAction(RedeemStatus.Success)
            }

            RedeemResult.NetworkError,
            RedeemResult.ServerError,
            RedeemResult.InvalidRequest,
            RedeemResult.Unauthorized -> {
                sendAction(RedeemStatus.Error)
            }

            else -> {}
        }
    }

    /**
     * Each check returns before the next one runs. An error field that is never reached keeps
     * whatever value it had from an earlier submit.
     */
    private fun submitEmailOnly(
        reward: Reward,
        email: String,
        confirmEmail: String
    ) {
        val isEmailValid = validateEmailNotEmpty(email)
        if (!isEmailValid) return

        val isEmailConfirmationValid = validateEmailConfirmation(email, confirmEmail)
        if (!isEmailConfirmationValid) return

        startRedeem(reward, email, null, null)
    }

    private fun submitEmailWithRegion(
        reward: Reward,
        amazonRegion: AmazonRegion,
        email: String,
        confirmEmail: String
    ) {
        val isEmailValid = validateEmailNotEmpty(email)
        if (!isEmailValid) return
        val isEmailConfirmationValid = validateEmailConfirmation(email, confirmEmail)
        if (!isEmailConfirmationValid) return
        startRedeem(reward, email, amazonRegion, null)
    }

    private fun submitPhoneAndEmail(
        reward: Reward,
        phoneNumber: String,
        confirmPhoneNumber: String,
        email: String,
        confirmEmail: String
    ) {
        // The phone number is checked before the email. If both are invalid, only the phone error
        // is shown on this attempt.
        val isPhoneNumberValid = validatePhoneNumber(phoneNumber)
        if (!isPhoneNumberValid) return

        val isPhoneNumberConfirmationValid = validatePhoneConfirmation(phoneNumber, confirmPhoneNumber)
        if (!isPhoneNumberConfirmationValid) return

        val isEmailValid = validateEmailNotEmpty(email)
        if (!isEmailValid) return

        val isEmailConfirmationValid = validateEmailConfirmation(email, confirmEmail)
        if (!isEmailConfirmationValid) return

        startRedeem(reward, email, null, phoneNumber)
    }

    /**
     * clearError also drops the loading flag, while dismissMessage only returns the status to
     * Idle.
     */
    fun clearError() {
        setState(currentState()?.copy(isRedeemLoading = false))
        sendAction(RedeemStatus.Idle)
    }

    fun dismissMessage() {
        sendAction(RedeemStatus.Idle)
    }

    /**
     * Initial bootstrap:
     *  - Loads the rewards for [rewardType]
     *  - Selects the first reward
     *  - Computes whether it can be redeemed using current creator balance
     */
    override fun loadInitialState() {
        viewModelScope.launch {
            // first() throws if the list is empty. With a balance of 150 and a first reward
            // costing 200, canRedeem starts as false.
            val rewards = getRewardListUseCase.load(rewardType)
            val min = rewards.first()
            val balance = fetchCreatorBalance()
            val redeemable = balance >= min.tokenCost
            setState(
                RedeemViewState(
                    rewards = rewards,
                    selectedReward = min,
                    canRedeem = redeemable,
                )
            )
        }
    }

    fun onRewardSelected(reward: Reward) : Job = viewModelScope.launch {
        // The state is captured before fetchCreatorBalance suspends. Any state change made while
        // the balance is being read is overwritten by this copy.
        val state = currentState()
        setState(
            state?.copy(
                selectedReward = reward,
                canRedeem = fetchCreatorBalance() >= reward.tokenCost
            )
        )
    }

    fun submitRedemption(
        reward: Reward,
        amazonRegion: AmazonRegion,
        phoneNumber: String,
        confirmPhoneNumber: String,
        email: String,
        confirmEmail: String
    ) {
        // The reward's own group key decides the path, not rewardType. Inputs a path does not use
        // are ignored, such as amazonRegion and phone fields for FREE.
        when (reward.groupKey) {
            RewardGroupKey.FREE -> {
                submitEmailOnly(reward, email, confirmEmail)
            }

            RewardGroupKey.PRO -> {
                submitEmailWithRegion(reward, amazonRegion, email, confirmEmail)
            }

            RewardGroupKey.WATERMARK -> {
                submitPhoneAndEmail(
                    reward = reward,
                    phoneNumber = phoneNumber,
                    confirmPhoneNumber = confirmPhoneNumber,
                    email = email,
                    confirmEmail = confirmEmail
                )
            }
        }
    }
}
