/*
 * Wraps a fixed Fragment as a no-argument function that returns that same instance on every call.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
