/*
 * Supplies the preset load errors from getPresetLoadErrors each time it is invoked.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.scene.visualeffect.getPresetLoadErrors

internal object PresetErrorsProvider : () -> List<String> {
    override fun invoke(): List<String> {
                return getPresetLoadErrors()
            }

}
