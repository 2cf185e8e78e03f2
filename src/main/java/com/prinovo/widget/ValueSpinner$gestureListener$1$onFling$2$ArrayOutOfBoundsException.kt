/*
 * Open RuntimeException subclass with only the default no-argument constructor.
 */
package com.prinovo.widget

open class `ValueSpinner$gestureListener$1$onFling$2$ArrayOutOfBoundsException` : RuntimeException() {
}
