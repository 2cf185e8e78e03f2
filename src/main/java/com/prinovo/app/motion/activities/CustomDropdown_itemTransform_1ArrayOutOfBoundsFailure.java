/*
 * Empty unchecked exception; the no-argument constructor just calls the RuntimeException
 * constructor.
 */
package com.prinovo.app.motion.activities;

public class CustomDropdown_itemTransform_1ArrayOutOfBoundsFailure extends RuntimeException {
    public CustomDropdown_itemTransform_1ArrayOutOfBoundsFailure() { super(); }
}
