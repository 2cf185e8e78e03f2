/*
 * Unchecked exception carrying no message or state; subclasses may extend it.
 */
package com.prinovo.widget

open class `ValueSpinner$flingSettling$1$Exception` : RuntimeException() {
}
