/*
 * Unchecked exception with no members, so callers need not catch it.
 */
package com.prinovo.widget

open class `ValueSpinner$updateScroll$3$IOException` : RuntimeException() {
}
