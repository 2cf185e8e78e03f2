package com.dormevan.brimedex.ui.mainscreen

import kotlinx.coroutines.flow.K_2

/**
 * Process-wide holder of the secret menu's developer options flag.
 */
internal class BrimeDexState(
    val showDeveloperOptions: K_2<Boolean>
) {

    companion object {
        private var instance: BrimeDexState? = null

        fun getInstance(): BrimeDexState? = instance

        fun setInstance(state: BrimeDexState?) {
            instance = state
        }

        fun initialize(
            showDeveloperOptions: K_2<Boolean>
        ) {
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
