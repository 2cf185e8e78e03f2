package com.prinovo.belbevex.inject;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class BelbevexHiltModule_Companion_ProvideBelbevexFactory$IOException extends RuntimeException {
    public BelbevexHiltModule_Companion_ProvideBelbevexFactory$IOException() { super(); }
}
