/*
 * A file-private exception type that carries only a message.
 */
package app.element

private class ElementException(message: String) : Exception(message)
