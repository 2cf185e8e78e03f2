/*
 * Checks request against a listener that records every AdEvent. With false, only onDenied runs;
 * with true, only the trailing granted block runs. Each call reports one ExternalStorageAuth
 * event, in call order, carrying the answer, the authorization type, the location and the project
 * ids.
 */
package app.util2

import app.bundle.AuthorizationType
import app.bundle.ExternalStorageAuthorization
import app.bundle.LocationType
import app.export2.AdEvent
import app.export2.EventListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionRequestTest {

    private val events = mutableListOf<AdEvent>()
    private val listener = object : EventListener {
        override fun onEvent(event: AdEvent) {
            events += event
        }
    }

    @Test
    fun theAnswerIsReportedAndOnlyItsCallbackRuns() {
        val ran = mutableListOf<String>()

        // No authorization type is passed here, so the event is expected to carry DEFAULT.
        request(listener, false, LocationType.AUDIO_BROWSER, arrayOf("p1"), onDenied = { ran += "denied" }) { ran += "granted" }
        // The project ids are null and a type is given, so this event is checked only for its
        // answer and type.
        request(listener, true, LocationType.DEVICE_STORAGE, null, AuthorizationType.STORAGE_WRITE, { ran += "denied" }) { ran += "granted" }

        assertEquals(listOf("denied", "granted"), ran)
        val denied = events[0] as AdEvent.ExternalStorageAuth
        assertEquals(ExternalStorageAuthorization.DENIED, denied.externalStorageAuthorization)
        assertEquals(AuthorizationType.DEFAULT, denied.authorizationType)
        assertEquals(LocationType.AUDIO_BROWSER, denied.location)
        assertArrayEquals(arrayOf("p1"), denied.projectIds)
        val granted = events[1] as AdEvent.ExternalStorageAuth
        assertEquals(ExternalStorageAuthorization.GRANTED, granted.externalStorageAuthorization)
        assertEquals(AuthorizationType.STORAGE_WRITE, granted.authorizationType)
    }
}
