/*
 * Keeps the current session in a SessionInfo DataStore. storeNewSession resets the duration and
 * the logged flag. updateSessionDuration only moves the duration forward, and setSessionLogged
 * marks the session logged once, after which duration updates are refused. Reads fall back to
 * SessionInfo.empty() and give null when the record is not valid.
 */
package app.session.storage

import androidx.datastore.core.DataStore
import app.startup.SessionInfo
import data.SessionData
import datastore.firstOrDefault
import datastore.updateProto
import storage.SessionStorage

class SessionStore(private val dataStore: DataStore<SessionInfo>) : SessionStorage {

    override suspend fun storeNewSession(sessionId: String) {
        dataStore.updateProto {
            it.sessionId = sessionId
            it.duration = 0.0
            it.isLogged = false
        }
    }

    override suspend fun retrieveSessionData(): SessionData? = dataStore.firstOrDefault(SessionInfo.empty()).let {
        if (!it.isValid) return null
        it.toSession()
    }

    override suspend fun updateSessionDuration(durationInSeconds: Double) {
        dataStore.updateProto {
            // A duration that does not grow is refused with IllegalStateException, for example 5.0
            // after a stored 5.0.
            if (!it.isStarted || durationInSeconds <= it.duration || it.isLogged) {
                throw IllegalStateException()
            }
            it.duration = durationInSeconds
        }
    }

    override suspend fun setSessionLogged() {
        dataStore.updateProto {
            if (!it.isStarted || it.isLogged) {
                throw IllegalStateException()
            }
            it.isLogged = true
        }
    }

    private fun SessionInfo.toSession() = SessionData(sessionId, duration, isLogged)
}
