/*
 * Supplies settings by returning a new DefaultProjectSettings on every call.
 */
package project.defaults

import projectsettings.DefaultProjectSettings
import settings.SettingsProvider

fun createDefaultOptions(): SettingsProvider {
    return DefaultProjectSettings()
}
