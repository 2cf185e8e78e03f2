/*
 * Namespace class holding a nested unchecked NullPointerException, separate from the Kotlin and
 * Java type.
 */
package com.prinovo.deviceinfo.codectest

internal class DecoderTestException {

    class NullPointerException : RuntimeException()

}
