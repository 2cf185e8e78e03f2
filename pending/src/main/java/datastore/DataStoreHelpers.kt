@file:JvmName("DataStoreHelpers")

package datastore

import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import ym.GK

suspend fun <S : GeneratedMessageLite.Builder<T, S>, T : GeneratedMessageLite<T, S>> GK<T>.updateData(action: S.() -> Unit) {
    XF { message -> message.updateMessage(action) }
}

suspend fun <T> GK<T>.firstOrDefault(default: T): T {
    return dataFlow(default).first()
}

fun <T> GK<T>.dataFlow(default: T): Flow<T> {
    // Emits the default value when reading the stored data fails.
    return h().catch {
        emit(default)
    }
}

fun <S : GeneratedMessageLite.Builder<T, S>, T : GeneratedMessageLite<T, S>> T.updateMessage(action: S.() -> Unit): T {
    val builder = toBuilder()

    action.invoke(builder)

    return builder.build()
}
