/*
 * Declares one method, count(), returning an Int for implementers.
 */
package app.timeline2

interface Countable {
    fun count(): Int
}
