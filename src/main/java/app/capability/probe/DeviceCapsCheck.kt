/*
 * Decides whether to run a device capability test, and returns early through onComplete when the
 * persisted results for test version 4 are marked successful or the checker reports a valid cache.
 * Otherwise it resets the persisted attempt record when the stored version differs. After three
 * unsuccessful unforced attempts it writes fixed layer and resolution limits, logs an analytics
 * event and finishes without testing. In the remaining case it counts the attempt, shows a
 * blocking progress dialog and passes that dialog to a CodecProbeDialog, whose check starts on a
 * new thread with onComplete forwarded as its completion callback.
 */
package app.capability.probe

import android.app.Activity
import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.device.DeviceCaps
import cipher.CipherDecoder
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.analytics.FirebaseAnalytics
import encoded.strings.EncodedText
import kotlin.concurrent.thread
import text.TextDecoder

class DeviceCapsCheck(private val activity: Activity) {
    fun checkCapabilities(forceTestRun: Boolean, onComplete: () -> Unit) {
        val deviceCapsCheckHelper = DeviceCapsChecker(activity)

        // Skip test run if already successfully completed (version 4 test)
        if (forceTestRun) deviceCapsCheckHelper.recordDeviceCaps(false)
        else if (PersistSettings.deviceCapsCheckSuccess && PersistSettings.deviceCapsCheckVer == 4) {
            onComplete()
            return
        } else if (deviceCapsCheckHelper.isCachedValid()) {
            onComplete()
            return
        }

        // Reset attempt counter when test version changes
        if (PersistSettings.deviceCapsCheckVer != 4) {
            // For example, a stored version of 3 with 5 attempts is reset here to 0 attempts, so
            // the bypass check cannot trigger and this run becomes attempt 1.
            PersistSettings.deviceCapsCheckVer = 4
            PersistSettings.deviceCapsCheckProd = ""
            PersistSettings.deviceCapsCheckAttempts = 0
            PersistSettings.deviceCapsCheckSuccess = false
        }

        // Safety mode: after 3 failed attempts, bypass the test and use safe defaults
        if (PersistSettings.deviceCapsCheckAttempts >= 3 && !forceTestRun && !PersistSettings.deviceCapsCheckSuccess) {
            if (deviceCapsCheckHelper.isCachedValid()) {
                onComplete()
                return
            }

            // Use safe defaults
            PersistSettings.maxLayers720 = 1
            PersistSettings.maxLayers1080 = 0
            PersistSettings.maxLayers1440 = -1
            PersistSettings.maxLayers2160 = -1
            PersistSettings.maxRes = 1080
            PersistSettings.maxResWithVideo = 720
            PersistSettings.deviceCapsCheckProd = Build.PRODUCT
            // Skip test, continue with safe defaults
            PersistSettings.deviceCapsCheckBypassed = true
            PersistSettings.deviceCapsCheckVer = 4
            PersistSettings.deviceCapsCheckSource = TextDecoder.decode(37, "")
            // Log bypassed device metrics to Firebase
            val collectionName = TextDecoder.decode(713, "")
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val event = Bundle()
            event.putString(TextDecoder.decode(73, ""),
                Build.PRODUCT)
            event.putString(TextDecoder.decode(-40, ""), Build.MODEL)
            event.putString(TextDecoder.decode(107, ""),
                Build.MANUFACTURER)
            event.putString(
                TextDecoder.decode(-7, ""), DeviceCaps.getDeviceInfo().summary())
            event.putInt(TextDecoder.decode(3, ""), PersistSettings.deviceCapsCheckAttempts)
            firebaseAnalytics.logEvent(collectionName, event)
            setDeviceCapsKeys()
            onComplete()
            return
        }

        // Track this attempt
        PersistSettings.deviceCapsCheckAttempts++
        PersistSettings.deviceCapsCheckSource = TextDecoder.decode(-9, "")

        // Show a non-cancelable progress dialog while the test runs
        val progressDialogProbe = ProgressDialog(activity).apply {
            setTitle(2132017461)
            setMessage(activity.getString(2132017462))
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setProgressNumberFormat(null)
            setCancelable(false)
            show()
        }

        val probeDialog = CodecProbeDialog(activity, progressDialogProbe)
        // Run the check on a background thread
        thread {
            Log.d(TextDecoder.decode(4, EncodedText.ENCODED_LOG_TAG), TextDecoder.decode(4, ""))
            // onComplete is not called directly on this thread; it runs only when runCheck invokes
            // the supplied callback.
            probeDialog.runCheck {
                Log.d(CipherDecoder.decode("", 123), CipherDecoder.decode("", 6))
                onComplete()
            }
        }
    }
}
