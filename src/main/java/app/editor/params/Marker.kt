/*
 * Declares a public interface with no members, so implementing it requires no methods.
 */
package app.editor.params

public interface Marker
