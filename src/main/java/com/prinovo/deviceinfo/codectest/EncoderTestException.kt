/*
 * Namespace class holding a nested unchecked NullPointerException, separate from the Kotlin and
 * Java type.
 */
package com.prinovo.deviceinfo.codectest

internal class EncoderTestException {

    class NullPointerException : RuntimeException()

}
