/*
 * Hosts the developer options screen. onCreate inflates the view binding, shows its root and adds
 * a DevOptionsFragment into the content container. The back button is routed through the companion
 * helpers, which finish the activity.
 */
package com.prinovo.app.motion.activities

import android.os.Bundle
import android.view.View
import app.ui.binding.DevSettingsBinding
import app.settings3.DevOptionsFragment

class DevSettingsActivity : HiltDevSettingsActivityBase() {
    private lateinit var binding: DevSettingsBinding

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var viewBinding: DevSettingsBinding = DevSettingsBinding.inflateDefault(getLayoutInflater())
        binding = viewBinding
        setContentView(viewBinding.getRoot())
        viewBinding.backButton.setOnClickListener({ view -> onCloseClick(this, view) })
        getSupportFragmentManager().beginTransaction().add(viewBinding.content.getId(), DevOptionsFragment()).commit()
    }

    companion object {
        /**
         * The view is ignored and only fills the listener's parameter shape, so any click simply
         * finishes the given activity.
         */
        fun onCloseClick(activity: DevSettingsActivity, view: View?) {
            closeActivity(activity)
        }

        private fun closeActivity(activity: DevSettingsActivity) {
            activity.finish()
        }

        /** The back button's click as [DevSettingsClickListener] names it. */
        @JvmStatic
        fun `onCreate$lambda$4`(activity: DevSettingsActivity, view: View?) = onCloseClick(activity, view)
    }
}
