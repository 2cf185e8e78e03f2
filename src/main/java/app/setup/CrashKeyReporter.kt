/*
 * Records device and build details as custom keys on the Firebase Crashlytics instance, then sets
 * the Crashlytics user ID from a persisted device ID. syncPrices runs every step inside one
 * runCatching block, so a throw partway leaves earlier keys set and skips the rest. The failure
 * then goes through mapFailure with INITIALIZATION and WARNING values and on to logFailure with
 * the event listener. The device ID is generated once and kept in PersistSettings, so later runs
 * reuse it.
 */
package app.setup


import app.export2.EventListener
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.device.DeviceCaps
import functional.Either
import functional.runCatching
import app.util2.ContextHelpers
import app.util2.StringUtils
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import util.StringDecoder
import java.util.UUID

/**
 * Reports various stats to crashyltics
 */
class CrashKeyReporter(private val context: Context,
                                private val eventLogger: EventListener) : Initializer {
    override suspend fun syncPrices(): Either<Result2, Unit> {
        return runCatching<Unit> {
            with(FirebaseCrashlytics.getInstance()) {
                // Device name and product
                setCustomKey(StringDecoder.decode(101, ""), DeviceCaps.getDeviceInfo().getName())
                setCustomKey(StringDecoder.decode(9, ""), Build.PRODUCT)

                // Collect total RAM memory
                val memInfo = ActivityManager.MemoryInfo()
                // getMemoryInfo fills the passed MemoryInfo in place, so totalMem (in bytes) is
                // only valid after this call.
                ContextHelpers.activityManager(context).getMemoryInfo(memInfo)
                setCustomKey(StringDecoder.decode(5, ""), memInfo.totalMem)

                // A list of 'abis' or what not e.g. arm64-v8a
                setCustomKey(StringDecoder.decode(64, ""), Build.SUPPORTED_ABIS.joinToString(separator = ""))

                // Our package signature(s)
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName, PackageManager.GET_SIGNATURES
                )

                // First 8 hex characters of each signature's hash
                val packageSignature = packageInfo.signatures!!.joinToString(separator = "") { sig ->
                    StringUtils.toHexString(StringUtils.hashBytes(sig.toByteArray())).substring(0..7)
                }
                // With two signatures this is 16 characters joined without a separator. The !!
                // above throws on null signatures, which ends the block before the user ID is set.
                setCustomKey(StringDecoder.decode(67, ""), packageSignature)


                // Adds a user ID, if it doesn't exist already
                val settings = PersistSettings
                // An empty string counts as no stored ID, so a random UUID is created and written
                // back.
                if (settings.deviceID == "") {
                    settings.deviceID = UUID.randomUUID().toString()
                }

                // Reads deviceID again, so a newly generated value is the one reported.
                setUserId(settings.deviceID);
            }

        }.mapFailure(Result2.Code.INITIALIZATION, Result2.Category.INITIALIZATION, Result2.ErrorSeverity.WARNING)
            .logFailure(eventLogger)
    }

    companion object
}
