/*
 * Checks the purchase-state broadcast and the error text built for a state. Observers get the
 * current state when they register and then each change published from a worker thread, delivered
 * through the main looper. describeState is checked both with a network that has internet
 * capability and with no active network.
 */
package app.wellafen

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.prinovo.account.AccountState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PurchaseStateTest {

    private class Recorder : PurchaseStateListener {
        val seen = mutableListOf<AccountState>()
        override fun onPurchaseStateChanged(state: AccountState) {
            seen += state
        }
    }

    /**
     * Runs whatever is already queued on the Robolectric main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Publishes from a worker, as the purchase query does, and runs the main thread until it is delivered. */
    private fun publish(state: AccountState) {
        // The main looper is drained over and over while the worker runs, so main-thread delivery
        // can happen before the worker finishes.
        val worker = thread { runBlocking { updatePurchaseState(state) } }
        while (worker.isAlive) {
            idle()
            Thread.sleep(1)
        }
    }

    @Test
    fun observersGetTheCurrentStateAndEachChange() {
        val recorder = Recorder()
        val loaded = AccountState(queryState = PaywallKind.LOADED, activeBenefits = setOf(Benefit.FIRST))
        registerPurchaseStateObserver(recorder)
        idle()
        // Registering alone delivers the current state, once, after the looper runs.
        assertEquals(listOf(getState()), recorder.seen)

        publish(loaded)
        // The second, equal publish adds nothing: the count goes from 1 to 2, not 3.
        publish(loaded)
        assertEquals(loaded, recorder.seen.last())
        assertEquals(2, recorder.seen.size)
        // A published state also becomes AccountState.default.
        assertEquals(loaded, AccountState.default)

        unregisterPurchaseStateObserver(recorder)
        // After unregistering, this ERROR state never reaches the recorder.
        publish(AccountState(queryState = PaywallKind.ERROR))
        assertEquals(2, recorder.seen.size)
    }

    /**
     * A store failure carrying a code, an optional subCode and a message, which describeState
     * formats.
     */
    private class StoreError(override val code: Int, override val subCode: Int?, override val message: String) :
        Exception(message), PurchaseError

    @Test
    fun theErrorTextNamesTheStoreCodeOrTheMissingNetwork() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network is given internet capability, so describeState treats the device as
        // online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val failed = AccountState(queryState = PaywallKind.ERROR, errors = listOf(StoreError(6, null, "refused")))
        val online = describeState(failed, context)
        // Online, the text starts with the store code and ends with its message, e.g. "6…refused".
        assertTrue(online, online.startsWith("6") && online.endsWith("refused"))
        // An error that is not a PurchaseError is expected to give text starting with "Exception".
        assertTrue(describeState(AccountState(errors = listOf(IllegalStateException("boom"))), context).startsWith("Exception"))

        // With no active network, the same failure gains an "Offline-" prefix ahead of the code.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = describeState(failed, context)
        assertTrue(offline, offline.startsWith("Offline-6"))
        // A state with no errors reads "No error" after that prefix.
        assertTrue(describeState(AccountState(), context).startsWith("Offline-No error"))
    }
}
