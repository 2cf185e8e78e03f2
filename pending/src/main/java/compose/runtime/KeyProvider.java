/*
 * Returns MeshGeometry.KEY as the coroutine context key, whatever argument is passed.
 */
package compose.runtime;

import kotlin.coroutines.CoroutineContext;

public final class KeyProvider {
    public static CoroutineContext.Key getKey(MeshGeometry it) {
        return MeshGeometry.KEY;
    }
}
