package uploader

/** Sends stored events to the server in the background once started. */
interface EventUploader {
    fun start()
}
