/*
 * Matches weak references whose Activatable has been cleared, so that removeAll can drop them.
 */
package app.motion.time

import app.timeline2.Activatable
import java.lang.ref.WeakReference

internal object ClearedRefFilter : (WeakReference<Activatable>) -> Boolean {
    override fun invoke(view: WeakReference<Activatable>): Boolean = view.get() == null
}
