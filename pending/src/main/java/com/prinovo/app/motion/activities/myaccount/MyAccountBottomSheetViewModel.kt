/*
 * Turns bottom-sheet UI events into state changes and one-shot view actions, using the setState
 * and sendAction calls it inherits from BaseViewModel. Link clicks emit OpenUrl with a URL decoded
 * at click time. Close and dismiss clicks emit Dismiss. The accept, dismiss and loading callbacks
 * switch the sheet among the Empty, Ready, Pending and Loading states. The three launch methods
 * run in viewModelScope, report an analytics event first and then dismiss. The opt-out path also
 * wraps the suspending optOut call between Loading(true) and Loading(false).
 */
package com.prinovo.app.motion.activities.myaccount


import app.export2.EventListener
import app.export2.AdEvent
import androidx.lifecycle.viewModelScope
import app.identity.EventReporter
import kotlinx.coroutines.launch
import app.ranking.data.SetCreatorRankingData
import text.StringTable
import util.StringDecoder
import viewmodel.BaseViewModel

/**
 * View model of the my-account bottom sheet: holds its state and emits view actions.
 */
class MyAccountBottomSheetViewModel(
    private val acceptCreatorProgramUseCase: EventReporter,
    private val setCreatorRankingDataUseCase: SetCreatorRankingData,
    private val eventLogger: EventListener
) : BaseViewModel<MyAccountBottomSheetState, MyAccountBottomSheetViewAction>() {
    // URLs are stored encoded and decoded at runtime.
    fun onPrivacyClick() {
        val i = StringTable.key()
        // The URL is computed again on every click rather than stored in a field.
        sendAction(MyAccountBottomSheetViewAction.OpenUrl(
            url = StringTable.decode(if (i * 5 % i == 0) "" else StringTable.decode("", 79), 259)
        ))
    }

    fun onTermsClick() {
        val i = StringDecoder.key()
        sendAction(MyAccountBottomSheetViewAction.OpenUrl(
            url = StringDecoder.decode(37, if (i * 4 % i == 0) "" else StringTable.decode("", 43))
        ))
    }

    fun onHelpClick() {
        val i = StringDecoder.key()
        sendAction(MyAccountBottomSheetViewAction.OpenUrl(
            url = StringDecoder.decode(18, if (i * 2 % i != 0) StringDecoder.decode(58, "") else "")
        ))
    }

    fun onLearnMoreClick() {
        val i = StringDecoder.key()
        sendAction(MyAccountBottomSheetViewAction.OpenUrl(
            url = StringDecoder.decode(3, if (i * 2 % i != 0) StringDecoder.decode(55, "") else "")
        ))
    }

    fun onCloseClick() {
        sendAction(MyAccountBottomSheetViewAction.Dismiss)
    }

    /**
     * Dismiss is sent before Completed, so the view receives both actions in that order.
     */
    fun launchCreatorRankingAccept() = viewModelScope.launch {
        eventLogger.onEvent(AdEvent.CreatorRankingAccepted)
        sendAction(MyAccountBottomSheetViewAction.Dismiss)
        sendAction(MyAccountBottomSheetViewAction.Completed)
    }

    fun launchCreatorRankingOptOut() = viewModelScope.launch {
        eventLogger.onEvent(AdEvent.CreatorRankingOptedOut)
        // Loading(false) is set only if optOut returns normally; if it throws, the coroutine stops
        // with the loading flag still on and Dismiss is never sent.
        setState(MyAccountBottomSheetState.Loading(true))
        setCreatorRankingDataUseCase.optOut()
        setState(MyAccountBottomSheetState.Loading(false))
        sendAction(MyAccountBottomSheetViewAction.Dismiss)
    }

    fun launchCreatorProgramAccept() = viewModelScope.launch {
        acceptCreatorProgramUseCase.sendEvent()
        eventLogger.onEvent(AdEvent.CreatorProgramAccepted)
        sendAction(MyAccountBottomSheetViewAction.Dismiss)
    }

    fun onAcceptClick() {
        setState(MyAccountBottomSheetState.Ready)
    }

    fun onDismissClick() {
        sendAction(MyAccountBottomSheetViewAction.Dismiss)
    }

    fun onCreatorProgramDismiss() {
        setState(MyAccountBottomSheetState.Empty)
    }

    fun onLoading() {
        setState(MyAccountBottomSheetState.Pending)
    }

    fun onLoadingStopped() {
        // Relies on the default argument of Loading, unlike the opt-out path, which passes the
        // flag explicitly.
        setState(MyAccountBottomSheetState.Loading())
    }

    override fun onInitialState() {
        setState(MyAccountBottomSheetState.Empty)
    }

    companion object
}
