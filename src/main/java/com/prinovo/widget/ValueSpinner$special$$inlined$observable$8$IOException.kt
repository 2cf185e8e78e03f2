/*
 * Open unchecked exception; instances always have null message and cause.
 */
package com.prinovo.widget

open class `ValueSpinner$special$$inlined$observable$8$IOException` : RuntimeException() {
}
