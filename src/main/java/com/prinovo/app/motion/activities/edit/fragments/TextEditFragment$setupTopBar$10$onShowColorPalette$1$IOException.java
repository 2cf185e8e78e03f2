/*
 * Marker exception type; instances have a null message and no cause.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$setupTopBar$10$onShowColorPalette$1$IOException extends RuntimeException {
}
