package com.prinovo.evdazo

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `SRCSincKt$sinc_set_converter$11$ArrayOutOfBoundsException` : RuntimeException()
