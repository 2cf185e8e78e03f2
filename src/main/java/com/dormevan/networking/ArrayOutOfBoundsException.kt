/*
 * An open unchecked exception type with no message or cause of its own, which the error types
 * catch in their hashCode and equals.
 */
package com.dormevan.networking

open class ArrayOutOfBoundsException: RuntimeException()
