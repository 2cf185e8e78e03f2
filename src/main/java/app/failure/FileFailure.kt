/*
 * A marker interface with no members; any FileFailure can become CannotOpenFile.
 */
package app.failure

interface FileFailure
