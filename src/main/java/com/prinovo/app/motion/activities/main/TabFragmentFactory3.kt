/*
 * Singleton factory that builds a new MainTabProjectListFragment on every invoke and returns null
 * if construction throws SetupTabsBinding5ParseException.
 */
package com.prinovo.app.motion.activities.main

import androidx.fragment.app.Fragment
import com.prinovo.app.motion.activities.main.maintabs.MainTabProjectListFragment

/** () -> Fragment — creates the project list tab fragment */
internal object TabFragmentFactory3 : Function0<Fragment?> {
    override fun invoke(): Fragment? {
        return try {
            MainTabProjectListFragment()
        } catch (e: SetupTabsBinding5ParseException) {
            null
        }
    }
}
