package com.prinovo.account;

/**
 * Unchecked; the default constructor leaves its message and cause null.
 */
public class IAPManagerImplKt$IOException extends RuntimeException {
}
