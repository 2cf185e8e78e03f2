/*
 * RuntimeException subclass adding nothing; its only constructor takes no arguments.
 */
package com.prinovo.app.motion.activities;

public class ColorPickerActivity_GeneratedInjectorIOFailure extends RuntimeException {
    public ColorPickerActivity_GeneratedInjectorIOFailure() { super(); }
}
