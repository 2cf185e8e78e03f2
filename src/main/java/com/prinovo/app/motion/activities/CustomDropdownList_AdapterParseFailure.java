/*
 * Empty unchecked exception; the no-argument constructor just calls the RuntimeException
 * constructor.
 */
package com.prinovo.app.motion.activities;

public class CustomDropdownList_AdapterParseFailure extends RuntimeException {
    public CustomDropdownList_AdapterParseFailure() { super(); }
}
