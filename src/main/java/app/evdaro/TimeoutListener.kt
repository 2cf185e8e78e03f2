/*
 * Callback invoked once a touch timer runs out.
 */
package app.evdaro

interface TimeoutListener {
    fun onTimeout()
}
