package app.oracle

import kotlinx.coroutines.flow.Flow

/** One remote setting: its value, emitted again on each update. */
interface OracleSetting<T> {
    val valueFlow: Flow<T>
}
