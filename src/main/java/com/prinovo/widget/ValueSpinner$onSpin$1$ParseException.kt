/*
 * Unchecked exception despite its name; it adds no fields or message.
 */
package com.prinovo.widget

open class `ValueSpinner$onSpin$1$ParseException` : RuntimeException() {
}
