/*
 * Copies stored device-capability values from PersistSettings into Crashlytics custom keys so
 * later crash reports carry them; the JvmName lets Java call it as
 * CrashKeyReporter.setDeviceCapsKeys().
 */
@file:JvmName("CrashKeyReporter")

package app.capability.probe

import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import text.StringTable

fun setDeviceCapsKeys() {
    val crashlytics = FirebaseCrashlytics.getInstance()
    // Values are read at call time, and setting an existing key again overwrites it, so the latest
    // call wins.
    crashlytics.setCustomKey(StringTable.decode(6, ""), PersistSettings.maxLayers720)
    crashlytics.setCustomKey(StringTable.decode(-17, ""), PersistSettings.maxLayers1080)
    crashlytics.setCustomKey(StringTable.decode(4, ""), PersistSettings.maxLayers1440)
    crashlytics.setCustomKey(StringTable.decode(119, ""), PersistSettings.maxLayers2160)
    crashlytics.setCustomKey(StringTable.decode(76, ""), PersistSettings.maxRes)
    crashlytics.setCustomKey(StringTable.decode(2, ""), PersistSettings.maxResWithVideo)
    crashlytics.setCustomKey(StringTable.decode(2021, ""), PersistSettings.deviceCapsCheckAttempts)
    crashlytics.setCustomKey(StringTable.decode(143, ""), PersistSettings.deviceCapsCheckBypassed)
}
