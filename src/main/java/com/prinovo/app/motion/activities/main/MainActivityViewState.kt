package com.prinovo.app.motion.activities.main

/**
 * What the home screen shows behind the start flow: nothing of its own while a start screen (setup,
 * privacy, onboarding) is up ([NoAction]), or itself once the flow is done ([DismissAction]).
 */
sealed interface MainActivityViewState {
    object NoAction : MainActivityViewState
    object DismissAction : MainActivityViewState
}
