/*
 * Registers a device id with a Firebase callable function, at most once per user id per instance.
 * registerUser asks Concierge for a persistent internal id. On Right it calls registerDevice, and
 * on Left it reports the error. A successful call records the user id in an in-memory set, so
 * later calls for that user return early. A failed call leaves the id out of the set, so the next
 * call tries again. Failures become CodedFailure events rather than exceptions.
 */
package app.identity


import app.export2.EventListener
import app.export2.AdEvent
import app.brimedex.Concierge
import com.dormevan.concierge.domain.entities.Id
import com.google.firebase.functions.FirebaseFunctions
import errors.ExternalIdError
import functional.Either
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import util.StringDecoder
import util.StringDecoder2

class UserRegistrar(
    private val concierge: Concierge,
    private val eventLogger: EventListener,
) {
    companion object

    /**
     * Filled only after a successful call, and not persisted, so it starts empty with each new
     * instance.
     */
    private val registeredUserIds = mutableSetOf<String>()

    private fun reportError(error: ExternalIdError) {
        eventLogger.onEvent(
            AdEvent.CodedFailure(
                error.message,
                StringDecoder.decode("", 135)
            )
        )
    }

    private fun reportError(exception: Exception?) {
        eventLogger.onEvent(
            AdEvent.CodedFailure(
                exception?.message,
                StringDecoder2.xorChars(2079, "")
            )
        )
    }

    /**
     * Only the device id is sent; userId is used just to mark local success.
     */
    private suspend fun registerDevice(
        userId: String,
        deviceId: String
    ) = suspendCoroutine<Unit> { continuation ->
        FirebaseFunctions.getInstance()
            .getHttpsCallable(StringDecoder2.xorChars(46, ""))
            .call(mapOf(StringDecoder2.xorChars(119, "") to deviceId))
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    registeredUserIds.add(userId)
                } else {
                    reportError(task.exception)
                }
                // Resumed on both outcomes so registerUser carries on after a failed call.
                continuation.resume(Unit)
            }
    }

    suspend fun registerUser(userId: String) {
        if (registeredUserIds.contains(userId)) return

        val myId = concierge.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID)
        if (myId is Either.Right) {
            registerDevice(
                userId,
                myId.value.value
            )
        }
        if (myId is Either.Left) {
            reportError(myId.error)
        }
    }
}
