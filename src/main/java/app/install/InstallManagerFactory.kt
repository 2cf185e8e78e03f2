package app.install

import android.content.Context
import com.dormevan.install.`InstallManager$Companion$getInstance$1$Exception`
import app.brimedex.Concierge
import install.DefaultInstallManager
import install.InstallManager

/**
 * Builds the install manager from the captured context, concierge and config;
 * yields null when construction fails.
 */
internal class InstallManagerFactory(private val context: Context, private val concierge: Concierge, private val config: InstallManager.InstallConfig): (() -> InstallManager?){
    override fun invoke(): InstallManager? {
        try {
            return DefaultInstallManager(context, concierge, config)
        } catch(e: `InstallManager$Companion$getInstance$1$Exception`) {
            return null
        }
    }
}
