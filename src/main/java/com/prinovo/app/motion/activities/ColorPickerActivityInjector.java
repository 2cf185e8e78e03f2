/*
 * Declares the single injection entry point that receives a ColorPickerActivity to populate.
 */
package com.prinovo.app.motion.activities;

public interface ColorPickerActivityInjector {
    void injectColorPicker(ColorPickerActivity colorPickerActivity);
}
