package com.prinovo.app.motion.activities.main

internal class TextSubmitter(private val activity: MainActivity) : () -> Unit? {
    /** Submits the account's current text, if there is one. */
    override fun invoke(): Unit? {
        try {
            activity.account.currentText()?.let { activity.textHandler.submit(it) }
            return Unit
        }
        catch (e: AddComposableContentArrayOutOfBoundsException){
            return null
        }
    }
}
