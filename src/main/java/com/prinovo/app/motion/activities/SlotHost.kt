package com.prinovo.app.motion.activities

/** Names the account action that an e-mail action link carries back to the app. */
object SlotHost {
    private const val CHANGE_EMAIL = "changeEmail"

    /** The action value of a change-e-mail link's continue URL. */
    fun actionName(): String = CHANGE_EMAIL

    /** Why the sign-in is confirmed when asked from the more menu's and the screen's delete: both lead to deleting the account. */
    val OPTIONS_MENU get() = ReauthReason.DELETE_ACCOUNT
    val ACCOUNT_SCREEN get() = ReauthReason.DELETE_ACCOUNT
}
