/*
 * Extends RuntimeException, so callers are not forced to handle it.
 */
package com.prinovo.widget

open class `ValueSpinner$onTouchEvent$1$IOException` : RuntimeException() {
}
