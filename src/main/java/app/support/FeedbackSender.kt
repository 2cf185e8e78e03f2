package app.support

import android.content.Context

/** Sends a message to customer support, with the app's diagnostics attached. */
interface FeedbackSender {

    /** What the sender needs to know of the app. */
    interface Config {
        fun appIdentifier(): String
    }

    suspend fun sendEmail(
        context: Context,
        emails: List<String>,
        ccEmails: List<String> = emptyList(),
        message: String,
        subject: String,
        customData: Map<String, Any?> = emptyMap(),
    )
}
