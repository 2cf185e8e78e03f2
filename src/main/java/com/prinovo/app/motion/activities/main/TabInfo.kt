package com.prinovo.app.motion.activities.main

import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * A tab's container, the factory for its fragment and the fragment itself.
 */
private class TabInfo(
    val container: FrameLayout,
    val makeFragment: () -> Fragment,
) { var fragment: Fragment? = null }
