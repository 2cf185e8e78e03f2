/*
 * Declares a sealed class with no members, which only code in the same package and module may
 * subclass.
 */
package app.media.codec

sealed class FormatHelperBase {

}
