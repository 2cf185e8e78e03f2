/*
 * Keeps one in-memory AccountState and a list of weakly held listeners, and turns the first error
 * of a state into a short text. updatePurchaseState switches to the main dispatcher, replaces the
 * state only when it differs and calls each live listener. Registering and unregistering must run
 * on the main thread, so the list is only changed there. Registration also prunes cleared
 * references and posts a TaskRunnable for the new observer through a lazily created main-thread
 * Handler. getState, setState and getObservers expose the shared values directly.
 */
@file:JvmName("PurchaseState")

package app.wellafen

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.prinovo.account.AccountState
import com.prinovo.account.`PurchaseStateKt$ParseException`
import com.prinovo.account.`PurchaseStateKt$purchaseStateHandler$2$NullPointerException`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import util.RandomUtils
import text.StringTable
import app.util2.MainThread
import toast.BillingErrorCode
import app.logging2.ContextUtils
import app.logging2.TaggedLog

/** Latest in-memory AccountState. */
private var state: AccountState = AccountState()

/**
 * Weak references let listeners be collected without unregistering; cleared entries stay in the
 * list until the next register or unregister call.
 */
private val observers: MutableList<WeakReference<PurchaseStateListener>> = mutableListOf()

/**
 * Built once, on first access, from MainHandlerFactory, so a null result is kept as well.
 */
private val mainHandlerLazy = lazy(MainHandlerFactory)

private fun getMainHandler(): Handler? {
    // A ParseException while reading the lazy value yields null instead of a Handler.
    return try { mainHandlerLazy.value } catch (e: `PurchaseStateKt$ParseException`) { null }
}

/**
 * Update the purchase state snapshot and notify observers.
 * This is a suspending function intended to be called from a coroutine.
 */
suspend fun updatePurchaseState(newState: AccountState) {
    // Comparing and notifying on the main dispatcher keeps the state and observer list on the same
    // thread that register and unregister require.
    withContext(Dispatchers.Main) {
        // An equal state neither logs nor notifies observers.
        if (state != newState) {
            // The log text is passed as a function object rather than a finished string.
            TaggedLog.logDebugObject(this, StateChangeMessage(newState))
            state = newState
            observers.forEach { ref ->
                // Deliver to all (weak refs will be pruned on registration)
                ref.get()?.onPurchaseStateChanged(newState)
            }
        }
    }
}

fun sendCurrentState(listener: PurchaseStateListener) {
    pushCurrentState(listener)
}

/**
 * Short description of the first error in [st]; the format differs
 * depending on whether a network connection is available.
 */
fun describeState(st: AccountState, ctx: Context): String {
    val hasNetwork = ContextUtils.hasNetworkConnection(ctx)
    val err: Throwable? = st.errors.firstOrNull()
    // With a network connection the text starts with the error's own code; without one it starts
    // with the offline label.
    return if (hasNetwork) {
        when (err) {
            is PurchaseError -> {
                val error: PurchaseError = err
                val sub = error.subCode
                // A present sub-code is placed between the code and the message, with its own
                // separators.
                if (sub != null) "${error.code}${StringTable.decode("", 4)}$sub${StringTable.decode("", 73)}${error.message}"
                else "${error.code}${StringTable.decode("", 2)}${error.message}"
            }
            else -> if (err != null) "${BillingErrorCode.EXCEPTION.label()}${StringTable.decode("", 6)}${err.message}" else "${BillingErrorCode.NO_ERROR.label()}${StringTable.decode("", 5)}${BillingErrorCode.NO_ERROR.detail()}"
        }
    } else {
        when (err) {
            is PurchaseError -> {
                val error: PurchaseError = err
                val sub = error.subCode
                if (sub != null) "${BillingErrorCode.OFFLINE.label()}-${error.code}${StringTable.decode("", -42)}$sub${StringTable.decode("", -37)}${BillingErrorCode.OFFLINE.detail()}"
                else "${BillingErrorCode.OFFLINE.label()}-${error.code}${StringTable.decode("", 295)}${BillingErrorCode.OFFLINE.detail()}"
            }
            else -> if (err != null) "${BillingErrorCode.EXCEPTION.label()}${StringTable.decode("", -56)}${BillingErrorCode.OFFLINE.detail()}${StringTable.decode("", 153)}${err.message}" else "${BillingErrorCode.OFFLINE.label()}-${BillingErrorCode.NO_ERROR.label()}${StringTable.decode("", 1173)}${BillingErrorCode.OFFLINE.detail()}"
        }
    }
}

/** Register an observer on the main thread; the current state is then posted to it. */
fun registerPurchaseStateObserver(observer: PurchaseStateListener) {
    // check throws IllegalStateException when called off the main thread.
    check(MainThread.isMainThread()) { RandomUtils.xorChars(189, "") }
    observers.add(WeakReference(observer))
    // Pruning right after the add keeps the list from growing with collected listeners.
    observers.removeAll(ClearedReferenceFilter)

    // The !! throws if no main Handler could be created.
    getMainHandler()!!.post(TaskRunnable(observer))
}

/** Unregister an observer, dropping cleared references as well. */
fun unregisterPurchaseStateObserver(observer: PurchaseStateListener) {
    check(MainThread.isMainThread()) { StringTable.decode("", -35) }
    // Drops every entry equal to the observer, so an observer registered twice is removed fully.
    observers.removeAll { it.get() == null || it.get() == observer }
}

/**
 * Deliver the current state to [observer].
 */
private fun pushCurrentState(observer: PurchaseStateListener) {
    // Runs on the caller's thread with whatever state is current at that moment.
    observer.onPurchaseStateChanged(state)
}

fun getState(): AccountState = state
/**
 * Replaces the state without logging or notifying any observer.
 */
fun setState(newState: AccountState) { state = newState }
/**
 * Returns the mutable list itself, typed as read-only.
 */
fun getObservers(): List<WeakReference<PurchaseStateListener>> = observers

private object ClearedReferenceFilter : Function1<WeakReference<PurchaseStateListener>, Boolean> {
    override fun invoke(it: WeakReference<PurchaseStateListener>) = it.get() == null
}

private object MainHandlerFactory : Function0<Handler?> {
    override fun invoke(): Handler? =
        try {
            // If this constructor throws the caught exception type, the factory returns null and
            // getMainHandler yields null.
            Handler(Looper.getMainLooper())
        } catch (e: `PurchaseStateKt$purchaseStateHandler$2$NullPointerException`) {
            null
        }
}

private class StateChangeMessage(private val newState: AccountState) : Function0<String> {
    override fun invoke(): String = "${RandomUtils.xorChars(52, "")}$newState"
}
