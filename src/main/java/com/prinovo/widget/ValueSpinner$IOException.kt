/*
 * Unchecked exception with no message or fields, open for subclassing.
 */
package com.prinovo.widget

open class `ValueSpinner$IOException` : RuntimeException() {
}
