/*
 * Declares an empty internal object with no members or state.
 */
package texture.cache

internal object Singleton
