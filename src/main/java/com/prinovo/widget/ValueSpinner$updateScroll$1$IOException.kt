/*
 * Unchecked exception type, open, built with the no-argument constructor only.
 */
package com.prinovo.widget

open class `ValueSpinner$updateScroll$1$IOException` : RuntimeException() {
}
