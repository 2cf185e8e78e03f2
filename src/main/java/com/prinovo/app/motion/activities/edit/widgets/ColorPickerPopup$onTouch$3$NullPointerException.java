/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.edit.widgets;

public class ColorPickerPopup$onTouch$3$NullPointerException extends RuntimeException {
                        
public ColorPickerPopup$onTouch$3$NullPointerException() {}
                         }
