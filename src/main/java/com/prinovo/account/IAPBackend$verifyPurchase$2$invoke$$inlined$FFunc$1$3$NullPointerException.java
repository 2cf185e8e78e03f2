package com.prinovo.account;

/**
 * Unchecked; the default constructor leaves its message and cause null.
 */
public class IAPBackend$verifyPurchase$2$invoke$$inlined$FFunc$1$3$NullPointerException extends RuntimeException {
}
