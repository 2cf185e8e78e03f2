/*
 * Builds a new HomeFeedFragment on each call, so callers never share an instance.
 */
package com.prinovo.app.motion.activities.main

import androidx.fragment.app.Fragment
import app.feed.HomeFeedFragment

internal object TabFragmentFactory2 : () -> Fragment {
    override fun invoke(): Fragment {
                return HomeFeedFragment()
            }

}
