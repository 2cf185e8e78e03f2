/*
 * Holds registered Resettable objects and resets them in registration order, with both methods
 * sharing one lock.
 */
package app.util2

class ResettableRegistry {
    private val resettables = mutableListOf<Resettable>()

    fun register(resettable: Resettable) = synchronized(resettables) {
        resettables.add(resettable)
    }

    fun resetAll() = synchronized(resettables) {
        for (r in resettables) r.reset()
    }
}
