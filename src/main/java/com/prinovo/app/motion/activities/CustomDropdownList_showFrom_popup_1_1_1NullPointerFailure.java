/*
 * Unchecked exception type with no fields, message or cause of its own.
 */
package com.prinovo.app.motion.activities;

public class CustomDropdownList_showFrom_popup_1_1_1NullPointerFailure extends RuntimeException {
    public CustomDropdownList_showFrom_popup_1_1_1NullPointerFailure() { super(); }
}
