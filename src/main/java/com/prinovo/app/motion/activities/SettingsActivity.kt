/*
 * Hosts the account preference screen under a toolbar whose back button closes the activity.
 * onCreate inflates the layout, sets it as the content view, and then adds the preference fragment
 * to the container.
 */
package com.prinovo.app.motion.activities

import android.os.Bundle
import android.view.View
import app.ui.binding.SettingsToolbarBinding
import app.settings3.AccountPreferenceFragment

class SettingsActivity : SettingsActivityHiltBase() {

    /**
     * Assigned in onCreate, so reading it before then throws.
     */
    private lateinit var binding: SettingsToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsToolbarBinding.inflate(layoutInflater)!!
        val root = binding.root
        setContentView(root)
        binding.backButton.setOnClickListener { finish() }
        // The fragment is placed by the container's view id, so the content view must be set
        // first.
        val fragmentManager = supportFragmentManager.beginTransaction()
        val fragmentContainerId = binding.fragmentContainer.id
        fragmentManager.add(
            fragmentContainerId,
            AccountPreferenceFragment()
        ).commit()
    }

    companion object {
        /** The back button's click ([SettingsClickListener]): closes the screen. */
        @JvmStatic
        fun onCloseClicked(activity: SettingsActivity, view: View?) {
            activity.finish()
        }
    }
}
