/*
 * Contract for objects that drop cached state when asked.
 */
package app.util2

interface Resettable {
    
    fun reset()
    
}
