package com.prinovo.app.motion.activities

/** Names the account action that an e-mail action link carries back to the app. */
object SlotHost {
    private const val CHANGE_EMAIL = "changeEmail"

    /** The action value of a change-e-mail link's continue URL. */
    fun actionName(): String = CHANGE_EMAIL
}
