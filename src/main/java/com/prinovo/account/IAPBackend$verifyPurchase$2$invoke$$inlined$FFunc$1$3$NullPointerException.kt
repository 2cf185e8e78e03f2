package com.prinovo.account

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `IAPBackend$verifyPurchase$2$invoke$$inlined$FFunc$1$3$NullPointerException` : RuntimeException()
