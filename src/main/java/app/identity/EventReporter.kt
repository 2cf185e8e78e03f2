/*
 * Calls a Firebase HTTPS callable function with the creator program campaign id and suspends until
 * it completes. A failure is not thrown: it is forwarded to the EventListener as a CodedFailure
 * event.
 */
package app.identity


import app.export2.EventListener
import app.export2.AdEvent
import com.google.firebase.functions.FirebaseFunctions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import util.Campaign
import util.StringDecoder2

class EventReporter(private val eventLogger: EventListener) {

    companion object

    /**
     * The message is null when the failed task carries no exception.
     */
    private fun reportError(exception: Exception?) {
        eventLogger.onEvent(
            AdEvent.CodedFailure(
                exception?.message,
                StringDecoder2.xorChars(150, "")
            )
        )
    }

    /**
     * Resumes once from the completion listener, so the caller waits for either outcome and then
     * continues normally.
     */
    suspend fun sendEvent() = suspendCoroutine<Unit> { continuation ->
        FirebaseFunctions.getInstance()
            .getHttpsCallable(StringDecoder2.xorChars(206, ""))
            .call(mapOf(StringDecoder2.xorChars(1419, "") to Campaign.CREATOR_PROGRAM.id))
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    reportError(task.exception)
                }
                continuation.resume(Unit)
            }
    }
}
