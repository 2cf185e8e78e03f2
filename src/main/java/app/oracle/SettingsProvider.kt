package app.oracle

import kotlinx.coroutines.flow.Flow

/** Settings of type [T] decoded from the stored backend response; `null` while none can be read. */
interface SettingsProvider<T> {
    val flow: Flow<T?>
}
