/*
 * Declares an empty sealed base, whose direct subclasses must share its package and module.
 */
package media.probe

sealed class SealedBase
