package legal

import app.result.AppVersion
import app.result.Result2
import app.trackers.TrackerRegistry
import functional.Either

/**
 * The legal library's entry point: the terms of service and privacy notice the user agrees to, and
 * the trackers they allow. [createLegal] makes it.
 */
interface LegalProvider {
    /** The privacy notice in force: its version and where to read it. */
    suspend fun privacyPolicy(): AppVersion

    fun trackerRegistry(): TrackerRegistry

    /** Clears the privacy notice's acknowledgement on the server; null where the request can't be made. */
    suspend fun clearPrivacyPolicyHistory(): Either<Result2, Unit>?

    /** Clears the stored legal state, then the terms' acceptance on the server. */
    suspend fun clearTosHistoryIfAccepted(): Either<Result2, Unit>

    /** Acknowledges the privacy notice and accepts the terms in force, both at once. */
    suspend fun acknowledgePrivacyNoticeAndAcceptTos(): Either<Result2, Unit>
}
