/*
 * Unchecked exception type with no fields, message or cause of its own.
 */
package com.prinovo.app.motion.activities;

public class ColorPickerActivityKtParseFailure extends RuntimeException {
    public ColorPickerActivityKtParseFailure() { super(); }
}
