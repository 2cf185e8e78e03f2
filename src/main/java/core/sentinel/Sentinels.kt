/*
 * Holds singleton marker objects; default always returns the same Sentinel instance.
 */
package core.sentinel

object Sentinels {
    val default: Sentinel
        get() = DEFAULT

    private val DEFAULT: Sentinel = Sentinel
    
    object Sentinel
    
    object Flag

    object Key2
}
