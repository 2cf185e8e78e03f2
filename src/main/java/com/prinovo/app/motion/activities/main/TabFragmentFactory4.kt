/*
 * A singleton factory that builds a new MainTabTemplateFragment on each call and returns null only
 * if SetupTabsBindingParseException4 is thrown.
 */
package com.prinovo.app.motion.activities.main

import androidx.fragment.app.Fragment
import com.prinovo.app.motion.activities.main.maintabs.MainTabTemplateFragment

internal object TabFragmentFactory4 : () -> Fragment? {
    /** Creates a new template fragment. */
    override fun invoke(): Fragment? {
        try {
            return MainTabTemplateFragment()
        }
        catch (e: SetupTabsBindingParseException4){
            return null
        }
    }
}
