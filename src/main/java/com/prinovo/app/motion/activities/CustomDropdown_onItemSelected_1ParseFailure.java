/*
 * Unchecked exception type with no fields, message or cause of its own.
 */
package com.prinovo.app.motion.activities;

public class CustomDropdown_onItemSelected_1ParseFailure extends RuntimeException {
    public CustomDropdown_onItemSelected_1ParseFailure() { super(); }
}
