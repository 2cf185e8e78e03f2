/*
 * Logs an external-storage authorization event, then calls the granted or denied callback
 * according to the same flag.
 */
package app.util2

import app.bundle.AuthorizationType
import app.bundle.ExternalStorageAuthorization
import app.bundle.LocationType
import app.export2.AdEvent
import app.export2.EventListener

fun request(
    eventLogger: EventListener,
    isGranted: Boolean,
    location: LocationType,
    projectIds: Array<String>?,
    authType: AuthorizationType = AuthorizationType.DEFAULT,
    onDenied: () -> Unit = {},
    onGranted: () -> Unit,
) {
    // The event is logged before either callback runs, so it is recorded even if the chosen
    // callback throws.
    eventLogger.onEvent(AdEvent.ExternalStorageAuth(isGranted.toGrantState(), authType, location, projectIds))

    when {
        isGranted -> onGranted()
        else -> onDenied()
    }
}

private fun Boolean.toGrantState(): ExternalStorageAuthorization {
    return if (this) ExternalStorageAuthorization.GRANTED else ExternalStorageAuthorization.DENIED
}
