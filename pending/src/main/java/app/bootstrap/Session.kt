/*
 * Sets up analytics tracking as a side effect of constructing a Session. All the work happens in
 * init. Install-referrer tracking, when enabled, is launched on a coroutine. An AdjustTracker is
 * started only when adjustSettings is present. FirebaseApp is then initialized, and a Firebase
 * provider is stored when enabled. The Adjust and Firebase steps run in order on the constructing
 * thread. The referrer coroutine may finish before or after them.
 */
package app.bootstrap

import analytics.firebase.Analytics
import analytics.firebase.FirebaseAnalyticsProvider
import android.content.Context
import app.adjust.Adjust
import app.adjust.AdjustTracker
import app.installreferrer.InstallReferrerTracker
import app.proto.AnalyticsLogger
import app.brimedex.Concierge
import app.startup.AnalyticsReporter
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import security.Crypto

class Session(
    private val config: TikProvider.Config,
    context: Context,
    pico: AnalyticsReporter,
    concierge: Concierge,
    spiderSense: AnalyticsLogger,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TikProvider {

    /**
     * Both fields stay null unless init finds the matching config entry; they are filled only
     * through the setters below.
     */
    private var session: Adjust? = null
    private var callback: Analytics? = null

    init {
        // A new scope is made per Session and used only for the referrer launch; it runs on the
        // given dispatcher, Dispatchers.IO by default, so construction does not wait for tracking.
        val scope = CoroutineScope(dispatcher)

        if (config.installReferrerEnabled) {
            scope.launch {
                // The reporter and logger are passed as lambdas that return the values captured
                // from the constructor.
                InstallReferrerTracker.create(
                    context = context,
                    analyticsReporter = { pico },
                    analyticsLog = { spiderSense }
                ).trackInstallReferrer()
            }
        }

        config.adjustSettings?.let { settings ->
            val secrets = Crypto.Default.secretDecrypter()
            AdjustTracker(
                context = context,
                secretDecrypter = secrets,
                settings = settings,
                analyticsReporter = pico,
                concierge = concierge
            ).also {
                // The tracker is started before it is stored, so session is assigned only after
                // start() returns.
                it.start()
                setSession(it)
            }
        }

        // Initialization happens whether or not firebaseEnabled is set; the flag only decides
        // whether a provider is stored.
        FirebaseApp.initializeApp(context)

        if (config.firebaseEnabled) {
            setCallback(FirebaseAnalyticsProvider())
        }
    }

    /**
     * Overwrites any earlier value; init calls it at most once.
     */
    fun setSession(session: Adjust) {
        this.session = session
    }

    fun setCallback(callback: Analytics) {
        this.callback = callback
    }
}
