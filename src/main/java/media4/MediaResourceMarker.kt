/*
 * Declares a marker interface with no members, used only to tag types.
 */
package media4

interface MediaResourceMarker
