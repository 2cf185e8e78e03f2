/*
 * Marker RuntimeException subclass holding no fields, usable only by type.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$topBarBinding$2$IOException extends RuntimeException {
}
