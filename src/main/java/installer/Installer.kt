/*
 * Builds a touch handler for one activity or for the whole application and attaches it, so that
 * holding the configured fingers down long enough opens the menu's screen through the menu host.
 * The handler gets the menu's visibility flow and both gesture steps; the installer keeps no state
 * apart from the dispatchers it was made with.
 */
package installer

import android.app.Application
import androidx.activity.ComponentActivity
import app.evdaro.BrimeDexTouchHandler
import app.evdaro.TimeoutListener
import com.dormevan.brimedex.ui.overlay.view.ActivityTouchListener
import com.dormevan.brimedex.ui.overlay.view.GlobalTouchListener
import dispatchers.DispatcherProvider
import install.Analytics
import kotlinx.coroutines.flow.StateFlow

/** Installs the gesture that opens the debug menu on one activity or on every activity of the app. */
interface Installer {

    /** [name] fingers held down for [timeoutMillis]. */
    class Step(val name: Int, val timeoutMillis: Long)

    /** The gesture while the menu is locked ([phase1Config]) and while it is unlocked ([phase2Config]). */
    class InstallerConfig(val phase1Config: Step, val phase2Config: Step)

    fun installActivity(
        activity: ComponentActivity,
        menuHost: Analytics,
        menuVisible: StateFlow<Boolean>,
        installType: InstallerConfig?,
    )

    fun installApplication(
        application: Application,
        menuHost: Analytics,
        menuVisible: StateFlow<Boolean>,
        installType: InstallerConfig?,
    )

    companion object {
        /**
         * Each call makes a new installer with a new dispatcher provider; no instance is kept
         * here.
         */
        fun create(): Installer = TouchInstaller(DispatcherProvider.create())
    }

    private class TouchInstaller(private val dispatchers: DispatcherProvider) : Installer {
        override fun installActivity(
            activity: ComponentActivity,
            menuHost: Analytics,
            menuVisible: StateFlow<Boolean>,
            installType: InstallerConfig?,
        ) {
            // A null config installs nothing: no handler is built and no listener is attached.
            val config = installType ?: return
            val handler = BrimeDexTouchHandler(menuVisible, config, openMenu(activity, menuHost), dispatchers)
            // Only touches on this activity are watched; installApplication registers on the
            // application instead, which covers every activity.
            ActivityTouchListener(handler).attach(activity)
        }

        override fun installApplication(
            application: Application,
            menuHost: Analytics,
            menuVisible: StateFlow<Boolean>,
            installType: InstallerConfig?,
        ) {
            val config = installType ?: return
            val handler = BrimeDexTouchHandler(menuVisible, config, openMenu(application, menuHost), dispatchers)
            GlobalTouchListener(handler).register(application)
        }

        /**
         * The menu screen opens with the activity in one case and the application in the other;
         * each timeout the handler reports opens it again.
         */
        private fun openMenu(context: android.content.Context, menuHost: Analytics) = object : TimeoutListener {
            override fun onTimeout() = menuHost.openMenuActivity(context)
        }
    }
}
