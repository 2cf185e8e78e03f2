/*
 * When a font event arrives and the registry reports at most one imported font, hides the
 * imported-fonts checkbox in the drawer header; if that filter was saved as on, it also clears the
 * setting, unchecks the box and reruns the activity's search refresh.
 */
package com.prinovo.app.motion.activities

import android.view.View
import android.widget.CheckBox
import app.ui.binding.OptionsBinding
import com.prinovo.app.motion.fonts.FontFace
import com.prinovo.app.motion.fonts.FontRegistry
import com.prinovo.app.motion.persist.PersistSettings

internal class FontListUpdateHandler(private val activity: FontBrowserActivity) : Function1<FontFace, Unit> {
    private fun refreshList(): Unit {
        activity.refreshFromSearch()
    }

    public override fun invoke(fontFace: FontFace): Unit {
        // With at most one font family the imported-fonts filter is hidden and switched off
        if (FontRegistry.importedFontCount() <= 1) {
            val optionsView: CheckBox = OptionsBinding.bind(activity.binding.navigationView.getHeaderView(0)).fourthCheckBox
            optionsView.setVisibility(View.GONE)
            // Only a saved-on filter triggers the reset and refresh, so once the flag is false
            // later calls just hide the box again.
            if (PersistSettings.fontFilterImported) {
                PersistSettings.fontFilterImported = false
                optionsView.setChecked(false)
                optionsView.postDelayed(Runnable { refreshList() }, 15L)
            }
        }
    }
}
