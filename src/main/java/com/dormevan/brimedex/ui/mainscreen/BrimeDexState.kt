/*
 * Keeps one shared BrimeDexState in the companion; initialize creates it only on the first call
 * and ignores later calls, while setInstance replaces or clears it unconditionally.
 */
package com.dormevan.brimedex.ui.mainscreen

import kotlinx.coroutines.flow.StateFlow

/**
 * Process-wide holder of the secret menu's developer options flag.
 */
internal class BrimeDexState(
    val showDeveloperOptions: StateFlow<Boolean>
) {

    companion object {
        private var instance: BrimeDexState? = null

        fun getInstance(): BrimeDexState? = instance

        fun setInstance(state: BrimeDexState?) {
            instance = state
        }

        fun initialize(
            showDeveloperOptions: StateFlow<Boolean>
        ) {
            // An existing instance wins, so a flow passed in a later call is dropped.
            if (getInstance() != null) {
                return
            }

            setInstance(
                BrimeDexState(
                    showDeveloperOptions = showDeveloperOptions
                )
            )
        }
    }
}
