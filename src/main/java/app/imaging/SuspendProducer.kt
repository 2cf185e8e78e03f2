/*
 * Declares the suspending execute call that closeSuspending invokes on a non-null receiver.
 */
package app.imaging

interface SuspendProducer {
    suspend fun execute()
}
