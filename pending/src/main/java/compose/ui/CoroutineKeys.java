/*
 * Returns the coroutine context key kept in CoroutineKeyHolder's static field.
 */
package compose.ui;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKeys {
    public static CoroutineContext.Key<?> coroutineKey(CoroutineKeyHolder holder) {
        return CoroutineKeyHolder.key;
    }
}
