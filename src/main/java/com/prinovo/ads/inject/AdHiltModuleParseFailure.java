/*
 * Unchecked exception type with no fields, message or cause of its own.
 */
package com.prinovo.ads.inject;

public class AdHiltModuleParseFailure extends RuntimeException {
    public AdHiltModuleParseFailure() { super(); }
}
