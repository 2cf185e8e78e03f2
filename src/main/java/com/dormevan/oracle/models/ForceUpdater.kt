package com.dormevan.oracle.models

/** The backend's demand to update the app below [minVersion]. */
data class ForceUpdater(
    val messageToUser: String = "",
    val minVersion: Double = 0.0,
    val action: Action = Action.NONE,
) {
    /** What the app does when its version is below [minVersion]. */
    enum class Action { NONE, SUGGEST, FORCE }
}
