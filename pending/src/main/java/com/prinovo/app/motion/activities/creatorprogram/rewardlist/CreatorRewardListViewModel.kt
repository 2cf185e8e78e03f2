/*
 * Loads the reward list state and turns user input into actions for the activity. On initial state
 * it reads the first counters snapshot and the reward list, then publishes a single loaded state.
 * A reward click logs an event before sending the selection, and close sends NoAction.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist

import app.export2.AdEvent
import app.export2.EventListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import usecase.CreatorProgramDataUseCase
import usecase.RewardListUseCase
import util.Reward
import viewmodel.BaseViewModel

class CreatorRewardListViewModel(
    private val getRewardListUseCase: RewardListUseCase,
    private val getCreatorProgramDataUseCase: CreatorProgramDataUseCase,
    private val eventLogger: EventListener,
) : BaseViewModel<RewardListState, RewardListAction>() {

    fun onRewardClicked(rewardType: Reward.RewardGroupKey) {
        eventLogger.onEvent(AdEvent.RewardClaimed(rewardType))
        sendAction(RewardListAction.SelectRewardType(rewardType))

    }

    override fun onInitialState() {
        viewModelScope.launch {
            // first() takes only one emission, so later counter changes do not update the state.
            val counters = getCreatorProgramDataUseCase.observe().first()
            // Null counters give a token count of 0L.
            val tokenDelayedCount = counters?.tokenDelayedCount ?: 0L
            val rewards = getRewardListUseCase()
            setState(
                RewardListState.LoadedState(
                    tokenCount = tokenDelayedCount, rewards = rewards)
            )
        }
    }

    fun onClose() {
        sendAction(RewardListAction.NoAction)
    }
}
