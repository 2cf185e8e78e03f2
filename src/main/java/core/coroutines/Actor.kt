package core.coroutines

/** Handles the messages sent to it one at a time, in the order they were sent, once started. */
interface Actor<Message> {
    fun send(message: Message)

    fun start()
}
