/*
 * RuntimeException subclass with no message, cause or added members.
 */
package com.prinovo.widget

open class `ValueSpinner$onStartTrackingTouch$1$ArrayOutOfBoundsException` : RuntimeException() {
}
