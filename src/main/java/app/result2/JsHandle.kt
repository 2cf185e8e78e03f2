/*
 * Sealed ResultMarker subtype; implementers must share this module and package.
 */
package app.result2

sealed interface JsHandle : ResultMarker
