/*
 * Acts as the analytics host for a menu: construction publishes a read-only visibility flow to the
 * main-screen state and registers the basic menu items through this instance. Install entries are
 * sent to the installer's activity or application path, each with this host, the same visibility
 * flow and a mapped install configuration. Item updates wrap each item as a registry entry flagged
 * by section. setMenuVisible writes the flow that all these readers observe.
 */
package install

import android.content.Context
import android.content.Intent
import app.brimedex.actions.BasicItems
import com.dormevan.brimedex.`BrimeDexImpl$IOException`
import com.dormevan.brimedex.ui.BrimeDexActivity
import com.dormevan.brimedex.ui.mainscreen.BrimeDexState
import installer.Installer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.menu.MenuEntry
import app.menu.MenuItem2
import app.menu.MenuItemRegistryApi

class MenuInstaller(
    private val itemRegistry: MenuItemRegistryApi,
    private val installer: Installer,
    context: Context
) : Analytics {
    /**
     * The single writable source of menu visibility, starting hidden; callers outside this class
     * only get read-only views of it.
     */
    private val menuVisible = MutableStateFlow(false)

    init {
        // Runs before item registration, so the state holds the visibility flow before any basic
        // item is added.
        BrimeDexState.initialize(menuVisible.asStateFlow())

        BasicItems.registerItems(
            menu = this,
            context = context
        )
    }

    override fun handleInstall(
        installType: Analytics.TrackEntry
    ) {
        // Both branches pass the same arguments except the target, so a change to one path usually
        // belongs in the other too.
        when (installType) {
            is Analytics.TrackEntry.ActivityInstall ->
                installer.installActivity(
                    activity = installType.activity,
                    menuHost = this,
                    menuVisible = menuVisible.asStateFlow(),
                    installType = installType.timing.toInstallType()
                )

            is Analytics.TrackEntry.ApplicationInstall ->
                installer.installApplication(
                    application = installType.application,
                    menuHost = this,
                    menuVisible = menuVisible.asStateFlow(),
                    installType = installType.timing.toInstallType()
                )
        }
    }

    /**
     * Sends a one-element list; isDeveloperItem is true only when the section is DEVELOPER.
     */
    override fun updateItem(visibility: Analytics.Section, item: MenuItem2) {
        itemRegistry.setItems(
            listOf(
                MenuEntry(
                    isDeveloperItem = visibility == Analytics.Section.DEVELOPER,
                    item = item
                )
            )
        )
    }

    override fun openMenuActivity(context: Context) {
        context.startActivity(
            Intent(
                context,
                BrimeDexActivity::class.java
            ).apply {
                // Needed because the given context may not be an Activity, and Android requires a
                // new task when starting an activity from such a context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    override fun setMenuVisible(value: Boolean) {
        // If the caught exception type is thrown, it is swallowed and the visibility keeps its
        // previous value.
        try {
            menuVisible.value = value
        } catch (e: `BrimeDexImpl$IOException`) {
            // Do nothing
        }
    }

    /**
     * Every item in the list gets the same developer flag, taken from the single section argument.
     */
    override fun updateItems(visibility: Analytics.Section, items: List<MenuItem2>) {
        itemRegistry.setItems(
            items.map { item ->
                MenuEntry(
                    isDeveloperItem = visibility == Analytics.Section.DEVELOPER,
                    item = item
                )
            }
        )
    }
}
