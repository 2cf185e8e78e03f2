/*
 * Declares an empty sealed class, whose subclasses must share its package and module.
 */
package texture.cache

sealed class SealedBase
