/*
 * Helpers for protobuf-backed DataStore instances: updates rebuild the stored message through its
 * builder, and reads fall back to a caller-supplied default when the data flow fails.
 */
@file:JvmName("DataStoreHelpers")

package datastore

import androidx.datastore.core.DataStore
import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * Runs action on a builder copy inside updateData, so the change is applied as one atomic update.
 */
suspend fun <S : GeneratedMessageLite.Builder<T, S>, T : GeneratedMessageLite<T, S>> DataStore<T>.updateProto(action: (S) -> Unit) {
    updateData { message -> message.updateMessage(action) }
}

suspend fun <T> DataStore<T>.firstOrDefault(default: T): T {
    // Returns the stored value, or default if reading throws before the first emission.
    return dataFlow(default).first()
}

fun <T> DataStore<T>.dataFlow(default: T): Flow<T> {
    // Emits the default value when reading the stored data fails.
    return data.catch {
        emit(default)
    }
}

/**
 * Edits a builder from toBuilder, so the receiver stays unchanged and a new message is returned.
 */
fun <S : GeneratedMessageLite.Builder<T, S>, T : GeneratedMessageLite<T, S>> T.updateMessage(action: (S) -> Unit): T {
    val builder = toBuilder()

    action.invoke(builder)

    return builder.build()
}
