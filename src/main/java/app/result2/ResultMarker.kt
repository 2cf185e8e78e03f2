/*
 * Marker interface with no members; InlineResult implements it to tag result values.
 */
package app.result2

interface ResultMarker
