package session.lifecycle

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import app.analytics2.CurrentDateProvider
import app.session.lifecycle.LifecycleSessionProvider
import app.session.storage.SessionStore
import app.session2.SessionRepository
import com.dormevan.android.core.lifecycle.AppLifecycleObserverImpl
import crash.CrashRepository
import crash.UncaughtCrashManager
import dispatchers.DefaultDispatcherProvider
import session.storage.SessionSerializer
import storage.PreferencesCrashStorage

/**
 * A session tracker whose sessions follow the app's process lifecycle (a session runs while the app
 * is started), with the last session and the crash note kept on the device.
 */
fun SessionTracker.Companion.create(context: Context): SessionTracker {
    val sessionStore = DataStoreFactory.create(SessionSerializer) { context.dataStoreFile(SESSION_FILE) }
    val crashStorage = PreferencesCrashStorage(context.getSharedPreferences(CRASH_PREFERENCES, Context.MODE_PRIVATE))
    return SessionTracker(
        SessionRepository(SessionStore(sessionStore)),
        UncaughtCrashManager(CrashRepository(crashStorage), crashStorage),
        CurrentDateProvider,
        DefaultDispatcherProvider,
    ).apply {
        setSessionProvider(LifecycleSessionProvider(AppLifecycleObserverImpl()))
    }
}

private const val SESSION_FILE = "session_info.pb"
private const val CRASH_PREFERENCES = "crash_state"
