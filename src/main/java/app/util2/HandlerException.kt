/*
 * A Throwable that carries a callback, so whoever catches it can run it.
 */
package app.util2

class HandlerException(handlerAction: () -> Unit) : Throwable() {
    val handler = handlerAction
}
