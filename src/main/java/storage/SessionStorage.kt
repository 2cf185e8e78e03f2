package storage

import data.SessionData

/** Keeps the last session on the device, so that a later run can report how it ended. */
interface SessionStorage {
    suspend fun storeNewSession(sessionId: String)

    /** The stored session, or null when there is none. */
    suspend fun retrieveSessionData(): SessionData?

    suspend fun updateSessionDuration(durationInSeconds: Double)

    suspend fun setSessionLogged()
}
