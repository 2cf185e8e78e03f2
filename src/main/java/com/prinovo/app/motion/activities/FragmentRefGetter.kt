/*
 * Function object that reads a WeakReference to a Fragment. It returns null once the fragment has
 * been garbage collected.
 */
package com.prinovo.app.motion.activities

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

object FragmentRefGetter : Function1<WeakReference<Fragment>, Fragment?> {
    fun getFragment(ref: WeakReference<Fragment>): Fragment? {
        return ref.get()
    }

    override fun invoke(p1: WeakReference<Fragment>): Fragment? {
        return try {
            getFragment(p1)
        } catch (e: KeyablePropertiesException) {
            null
        }
    }
}
