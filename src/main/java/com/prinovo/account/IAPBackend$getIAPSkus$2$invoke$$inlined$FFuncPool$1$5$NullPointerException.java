package com.prinovo.account;

/**
 * Unchecked; the default constructor leaves its message and cause null.
 */
public class IAPBackend$getIAPSkus$2$invoke$$inlined$FFuncPool$1$5$NullPointerException extends RuntimeException {
}
