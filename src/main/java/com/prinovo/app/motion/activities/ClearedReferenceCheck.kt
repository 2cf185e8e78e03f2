/*
 * Predicate that is true once the weak reference no longer holds its fragment.
 */
package com.prinovo.app.motion.activities

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

internal object ClearedReferenceCheck : Function1<WeakReference<Fragment>, Boolean> {
    override fun invoke(weakRef: WeakReference<Fragment>): Boolean {
        val fragment = weakRef.get()
        return fragment == null
    }
}
