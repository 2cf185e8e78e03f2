package com.prinovo.deviceinfo.codectest

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `CodecTest$runTestInternal$8$2$Exception` : RuntimeException()
