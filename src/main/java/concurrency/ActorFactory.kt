package concurrency

import core.coroutines.Actor

/** Makes the [Actor] that runs [processingBlock] for each message. */
fun interface ActorFactory<Message> {
    fun create(processingBlock: suspend (Message) -> Unit): Actor<Message>
}
