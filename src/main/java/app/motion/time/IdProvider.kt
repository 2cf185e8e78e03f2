/*
 * Exposes integer ids as a Set, so no id appears twice.
 */
package app.motion.time

interface IdProvider {
    val ids: Set<Int>
}
