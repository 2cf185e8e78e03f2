/*
 * A single-method step that maps export settings to new settings; by default,
 * ExportSettingsValidator does it.
 */
package app.export5

import media.params.validation.ExportSettingsValidator

fun interface ExportSettingsTransform {

    fun apply(settings: ExportSettings): ExportSettings

    companion object {

        val default: ExportSettingsTransform = ExportSettingsValidator()

    }

}
