/*
 * Namespace class holding a nested IOException, which is an unchecked RuntimeException and not
 * java.io's.
 */
package com.prinovo.deviceinfo.codectest

internal class CodecTestException {

    class IOException : RuntimeException()

}
