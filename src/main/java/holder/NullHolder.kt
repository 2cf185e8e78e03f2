/*
 * An interface whose companion factory always returns null.
 */
package holder

interface NullHolder {
    companion object {
        fun nothing(): NullHolder? {
            return null
        }
    }
}
