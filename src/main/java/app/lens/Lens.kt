package app.lens

import kotlin.reflect.KType

interface Lens<FROM, TO> {
    /** Extract the value from the given receiver. */
    fun get(receiver: FROM): TO

    /** Extract the value from the given receiver, or null if it is absent or an exception occurs. */
    fun getOrNull(receiver: FROM): TO?

    /** Set the value in the given receiver. */
    fun set(receiver: FROM, value: TO): FROM

    /** Modify the value in the given receiver, or null if an exception occurs. */
    fun modify(receiver: FROM, updater: (TO) -> TO): FROM?

    /** Remove the value from the given receiver, or null if an exception occurs. */
    fun remove(receiver: FROM): FROM?

    /** Return the resulting type of the lens */
    fun getType(): KType

}
