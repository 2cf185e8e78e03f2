/*
 * Declares an internal object with no members and no initialization.
 */
package app.thumbnail

internal object ConstantsHolder {

}
