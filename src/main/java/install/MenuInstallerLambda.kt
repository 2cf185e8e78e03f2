/*
 * Builds a menu installer from the registry and a newly created installer on each invoke,
 * returning null when the caught exception type is thrown during construction.
 */
package install

import android.content.Context
import com.dormevan.brimedex.`BrimeDex$Companion$getInstance$1$IOException`
import installer.Installer
import app.menu.MenuItemRegistryApi

internal class MenuInstallerLambda(private val context: Context) : () -> Analytics? {
    override fun invoke(): Analytics? = try {
        MenuInstaller(
            itemRegistry = MenuItemRegistryApi.registry(),
            installer = Installer.create(),
            context = context
        )
    } catch (e: `BrimeDex$Companion$getInstance$1$IOException`) {
        // Callers must treat null as meaning no analytics host is available.
        null
    }
}
