/*
 * Wraps a fragment in a no-argument function that returns that same instance on each call.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
