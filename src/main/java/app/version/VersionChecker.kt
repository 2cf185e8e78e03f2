package app.version

import com.prinovo.app.motion.persist.PersistSettings

/** Whether the user had the app before the install that is being tracked. */
object VersionChecker {
    /** True once the app has run a session before this one. */
    fun hasVersionBefore(): Boolean = !PersistSettings.isFirstSession
}
