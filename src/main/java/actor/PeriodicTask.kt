/*
 * Drives a background loop that repeatedly asks the work object for its next step: Delay waits for
 * a time derived by the delay provider, and Reset resets the provider and parks the loop. The
 * first start launches the loop; later calls only post a wake-up to the parked loop.
 */
package actor

import daemon.PeriodicDaemon
import dispatchers.DispatcherProvider
import time.util.DelayProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class PeriodicTask<DelayConditioner>(
    private val delayProvider: DelayProvider<DelayConditioner>,
    dispatcherProvider: DispatcherProvider,
    private val codeBlock: PeriodicDaemon.Work<DelayConditioner>
) : PeriodicDaemon {

    /**
     * Capacity one keeps a single pending wake-up, so a start made while the loop is running lets
     * the next Reset pass straight through; extra wake-ups are dropped by trySend.
     */
    private val signal = Channel<Unit>(1)
    private val scope = CoroutineScope(dispatcherProvider.background())
    private val started = AtomicBoolean(false)

    override fun start() {
        if (!started.getAndSet(true)) {
            scope.launch {
                while (true) {
                    when (val event = codeBlock.next()) {
                        is PeriodicDaemon.Step.Reset -> {
                            delayProvider.reset()
                            signal.receive()
                        }
                        is PeriodicDaemon.Step.Delay -> {
                            delay(delayProvider.delayFor(event.value))
                        }
                    }
                }
            }
        } else {
            // Wakes a loop that is waiting after a reset.
            signal.trySend(Unit)
        }
    }
}
