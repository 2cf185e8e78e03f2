/*
 * Unchecked, open exception type adding nothing beyond RuntimeException.
 */
package com.prinovo.widget

open class `ValueSpinner$special$$inlined$observable$7$IOException` : RuntimeException() {
}
