/*
 * Logs a debug event through a category-prefixed logger, then asks ProviderInstaller to update the
 * security provider in the background. The listener reuses that same event for both outcomes:
 * success logs it as a category, and failure logs it as an error.
 */
package app.playservices

import android.content.Context
import android.content.Intent
import app.logging.prefix.withPrefixCategory
import app.proto.AnalyticsLogger
import app.serialization2.PrimitiveMap
import codec.StringCodec
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import events.DebugEvent
import util.StringDecoder

fun resolve(
    context: Context,
    spiderSense: AnalyticsLogger,
) {
    val prefixedLogger = spiderSense.withPrefixCategory(StringDecoder.decode(901, ""))
    val request = DebugEvent(listOf(StringDecoder.decode(589, "")))
    prefixedLogger.eventFlow().logEvent(request)

    // installIfNeededAsync returns before the install finishes, so resolve never waits for the
    // outcome, which arrives only through the listener.
    ProviderInstaller.installIfNeededAsync(
        context,
            object : ProviderInstaller.ProviderInstallListener {
                override fun onProviderInstalled() {
                    prefixedLogger.eventFlow().logCategory(request)
                }

                override fun onProviderInstallFailed(
                    errorCode: Int,
                    recoveryIntent: Intent?,
                ) {
                    val resultProvider = GoogleApiAvailability.getInstance()
                    // GoogleApiAvailability reports whether the user could fix this error code,
                    // for example by updating Google Play services.
                    val isUserRecoverable = resultProvider.isUserResolvableError(errorCode)
                    // The failure is logged as the original request carrying the recoverability flag.
                    prefixedLogger.eventFlow().logError(
                        request.copy(
                            info =
                                PrimitiveMap().apply {
                                    putBoolean(StringCodec.decode("", 6), isUserRecoverable)
                                },
                        ),
                    )
                }
            },
    )
}
