/*
 * Returns true for a weak cache reference whose referent has been cleared.
 */
package texture.cache

import java.lang.ref.WeakReference

internal object ClearedRefPredicate : (WeakReference<TextureLruCache>) -> Boolean {
    override fun invoke(it: WeakReference<TextureLruCache>): Boolean =
        it.get() == null
}
