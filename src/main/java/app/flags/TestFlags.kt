/*
 * Holds a private switch that enable() turns on and never off.
 */
package app.flags

object TestFlags {
    private val TAG = TestFlags::class.java.canonicalName
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
