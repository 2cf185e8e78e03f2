package storage

import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.ref.WeakReference

/** Weak reference to the flow observing a key, together with the key's default value. */
data class WeakValue(val reference: WeakReference<out MutableStateFlow<*>>, val value: Any?)
