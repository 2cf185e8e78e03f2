package com.dormevan.oracle.impl

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `OracleResponseStoreImplKt$NullPointerException` : RuntimeException()
