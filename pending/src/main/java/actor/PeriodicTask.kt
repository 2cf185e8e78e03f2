package actor

import coroutines.CancelClickListener
import dispatchers.DispatcherProvider
import time.util.DelayProvider
import channels.BaseActivity2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class PeriodicTask<DelayConditioner>(
    private val delayProvider: DelayProvider<DelayConditioner>,
    dispatcherProvider: DispatcherProvider,
    private val codeBlock: CancelClickListener.CloseEvent<DelayConditioner>
) : CancelClickListener {

    private val signal = BaseActivity2.create<Unit>(1)
    private val scope = CoroutineScope(dispatcherProvider.background())
    private val started = AtomicBoolean(false)

    override fun start() {
        if (!started.getAndSet(true)) {
            scope.launch {
                while (true) {
                    when (val event = codeBlock.next()) {
                        is CancelClickListener.HomeEvent.Reset -> {
                            delayProvider.reset()
                            signal.receive()
                        }
                        is CancelClickListener.HomeEvent.Delay -> {
                            delay(delayProvider.nextDelay(event.value))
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
