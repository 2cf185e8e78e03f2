package com.prinovo.ads.data;

/**
 * Unchecked; the default constructor leaves its message and cause null.
 */
public class UnlockFeature$ArrayOutOfBoundsException extends RuntimeException {
}
