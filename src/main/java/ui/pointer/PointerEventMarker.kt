/*
 * Declares an empty internal interface with no members to implement.
 */
package ui.pointer

internal interface PointerEventMarker
