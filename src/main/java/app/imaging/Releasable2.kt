/*
 * Declares the release call that releaseWith invokes on a non-null receiver.
 */
package app.imaging

interface Releasable2 {
    fun release()
}
