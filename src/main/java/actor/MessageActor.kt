/*
 * Handles messages one at a time, in send order, on a background dispatcher. send queues each
 * message into an unbounded channel, and a lazily started coroutine receives and processes them.
 */
package actor

import core.coroutines.Actor
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MessageActor<Message>(
    private val processingBlock: suspend (Message) -> Unit,
    dispatcherProvider: DispatcherProvider
) : Actor<Message> {
    private val channel = Channel<Message>(Channel.UNLIMITED)
    private val scope = CoroutineScope(dispatcherProvider.background())
    /**
     * Nothing is processed until start is called; messages sent before then wait in the channel.
     */
    private val job = scope.launch(start = CoroutineStart.LAZY) {
        while (true) {
            val message = channel.receive()
            processingBlock(message)
        }
    }

    override fun send(message: Message) {
        channel.trySend(message)
    }

    override fun start() {
        job.start()
    }
}
