/*
 * Open unchecked exception; throwing it needs no throws declaration anywhere.
 */
package com.prinovo.widget

open class `ValueSpinner$onSpinAbs$1$NullPointerException` : RuntimeException() {
}
