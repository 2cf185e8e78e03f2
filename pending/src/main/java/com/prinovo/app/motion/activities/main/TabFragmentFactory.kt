package com.prinovo.app.motion.activities.main

import androidx.fragment.app.Fragment
import feed.FeedTabFragment

/**
 * Creates the feed tab fragment.
 */
internal object TabFragmentFactory : () -> Fragment {

    override fun invoke(): Fragment = FeedTabFragment()
}
