package app.playservices

import android.content.Context
import android.content.Intent
import app.logging.prefix.withPrefixCategory
import app.proto.AnalyticsLogger
import app.serialization2.PrimitiveMap
import availability.PlayServicesChecker
import codec.StringCodec
import com.google.android.gms.common.NS
import events.DebugEvent
import util.StringDecoder

fun resolve(
    context: Context,
    spiderSense: AnalyticsLogger,
) {
    val prefixedLogger = spiderSense.withPrefixCategory(StringDecoder.decode(901, ""))
    val request = DebugEvent(listOf(StringDecoder.decode(589, "")))
    prefixedLogger.eventFlow.logRequest(request)

    PlayServicesChecker.checkAvailability(
        context = context,
        callback =
            object : PlayServicesChecker.AvailabilityCallback {
                override fun onSuccess() {
                    prefixedLogger.eventFlow.logSuccess(request)
                }

                override fun onFailure(
                    errorCode: Int,
                    recoveryIntent: Intent?,
                ) {
                    val resultProvider = NS.km()
                    val isUserRecoverable = resultProvider.J(errorCode)
                    // The failure is logged as the original request carrying the recoverability flag.
                    prefixedLogger.eventFlow.logFailure(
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
