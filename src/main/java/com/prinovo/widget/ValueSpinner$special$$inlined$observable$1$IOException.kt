/*
 * Open unchecked exception built with no message and no cause.
 */
package com.prinovo.widget

open class `ValueSpinner$special$$inlined$observable$1$IOException` : RuntimeException() {
}
