package com.prinovo.account

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `IAPBackend$getIAPSkus$2$invoke$$inlined$FFuncPool$1$5$NullPointerException` : RuntimeException()
