package install

import android.content.Context
import app.brimedex.Concierge
import app.install.InstallInfo
import com.dormevan.install.InstallEventData

/** Knows when the app was installed and updated, and whether its user had it before tracking began. */
interface InstallManager {
    /** The install or update event to report, or null when there is nothing new since the last run. */
    suspend fun fetchInstallEvent(): InstallEventData?

    suspend fun loadInstallResult(): InstallInfo

    /** Tells whether the user had the app before this install was first seen. */
    fun interface InstallConfig {
        suspend fun isOldUser(): Boolean
    }

    companion object {
        fun create(config: InstallConfig, context: Context, concierge: Concierge): InstallManager =
            DefaultInstallManager(context, concierge, config)
    }
}
